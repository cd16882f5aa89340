/*
 * Shows one coin's balance and its transaction history, split into tab columns: all, send,
 * receive, and a transfer column for full-version users. onActivityCreated builds four parallel
 * per-column lists, then draws the header, the ButtonColumn tab strip and the PageScrollView
 * pager. The pager creates one PullRefreshView per column on demand and stores its view, adapter
 * and data list in three maps under the same columnSign key. loadBalance and loadList post
 * requests through apiRequest, and the loadBalanceCall and loadListCall callbacks switch to
 * myHandler before touching views. The tab strip and the pager keep each other in step through
 * columnIndex.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.WalletListBinding;
import com.belnera.android.inc.NoDoubleClickListener;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.ButtonColumn;
import com.belnera.android.myview.PageScrollView;
import com.belnera.android.myview.PageScrollViewListener;
import com.belnera.android.myview.PullRefreshView;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WalletList extends MyFragment {
    static final String TAG = "WalletList";
    /**
     * Coin symbol shown and sent with every request; it comes from the "Coin" argument and is
     * "USDT" when there are no arguments.
     */
    String coin;
    private WalletListBinding mBind;
    private PageScrollView mainPageScrollView;
    private ButtonColumn mainButtonColumn = null;
    /**
     * Index of the visible column; it selects the entries of the parallel lists below and the map
     * key via columnSign.
     */
    private Integer columnIndex;
    private ArrayList<String> columnTitleArr;
    /**
     * Per-column request filters, kept parallel to columnTitleArr; loadList reads each list with
     * the same column index, so all four must always have the same length.
     */
    private ArrayList<String> directionsArr;
    private ArrayList<String> relatedTypeArr;
    private ArrayList<String> inRelatedTypeArr;

    /**
     * Maps keyed by columnSign(column); columnSonViewDic caches pager content, and the other three
     * hold the matching refresh view, row list and adapter that loadListCall looks up by "Kind".
     */
    private HashMap<String, PullRefreshView> columnSonViewDic = null;
    private HashMap<String, PullRefreshView> pullRefreshViewHashMap = null;
    private HashMap<String, List<ContentValues>> dataListHashMap = null;
    private HashMap<String, WalletListAdapter> adapterHashMap = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = WalletListBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("Coin")) {
                // The default applies only when the "Coin" key is present but maps to null,
                // because containsKey was checked first.
                coin = arguments.getString("Coin","USDT");
            }
        }else{
            coin = "USDT";
        }

        // These lists and maps are built only on the first start, so later runs keep the existing
        // columns, created views and loaded rows.
        if (this.isFirstStart) {
            this.columnSonViewDic = new HashMap<>();
            this.pullRefreshViewHashMap = new HashMap<>();
            this.dataListHashMap = new HashMap<>();
            this.adapterHashMap = new HashMap<>();


            this.columnIndex = 0;
            this.columnTitleArr = new ArrayList<>();
            this.columnTitleArr.add(getString(R.string.all));
            this.columnTitleArr.add(getString(R.string.wallet_send));
            this.columnTitleArr.add(getString(R.string.wallet_receive));

            this.directionsArr = new ArrayList<>();
            // Column 0 (all) sends no direction and RelatedType "0"; send and receive differ only
            // in TransDirection and share InRelatedType "1,2,12,13".
            this.directionsArr.add("");
            this.directionsArr.add("TransOut");
            this.directionsArr.add("TransIn");

            this.relatedTypeArr = new ArrayList<>();
            this.relatedTypeArr.add("0");
            this.relatedTypeArr.add("");
            this.relatedTypeArr.add("");

            this.inRelatedTypeArr = new ArrayList<>();
            this.inRelatedTypeArr.add("");
            this.inRelatedTypeArr.add("1,2,12,13");
            this.inRelatedTypeArr.add("1,2,12,13");

            // The fourth column is added to all four lists together; it filters on RelatedType
            // "3", which the adapter draws as an in-wallet transfer.
            if (user.isFullVersion()) {
                this.columnTitleArr.add(getString(R.string.wallet_move_transfer));
                this.directionsArr.add("");
                this.relatedTypeArr.add("3");
                this.inRelatedTypeArr.add("");
            }

        }

        this.setNavigationTitle(coin);
        this.setNavigationBackButton();

        // For a coin other than USDT, the right button opens its USDT pair chart, e.g. "BTC"
        // pushes title "BTC/USDT" with "kline?Symbol=BTC-USDT".
        if(!"USDT".equals(coin)){
            Button pageRightBtn = findViewById(R.id.PageRightBtn);
            pageRightBtn.setText(R.string.coin_info);
            pageRightBtn.setTextColor(getResources().getColor(R.color.main_color));
            pageRightBtn.setVisibility(View.VISIBLE);
            pageRightBtn.setOnClickListener(v -> push(coin + "/" + "USDT",
                    "kline?Symbol=" + coin + "-" + "USDT"));
        }

        mBind.ivCoin.setImageResource(myFunc.getIconByName(coin));
        // AXS gets no receive entry; GONE also removes the button's layout space.
        if ("AXS".equals(coin)) {
            mBind.llReceive.setVisibility(View.GONE);
        }

        mBind.llReceive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CoinName", coin);
                startFragment(new Receive(), bundle);
            }
        });

        mBind.llSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CoinName", coin);
                startFragment(new Send(), bundle);
            }
        });

        // The move entry needs both the full version and a coin other than AXS; INVISIBLE keeps
        // its space so the other buttons do not shift.
        if (user.isFullVersion() && !"AXS".equals(coin)) {
            mBind.llMove.setVisibility(View.VISIBLE);
            mBind.llMove.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CoinName", coin);
                    startFragment(new Move(), bundle);
                }
            });
        } else {
            mBind.llMove.setVisibility(View.INVISIBLE);
        }

        // drawTopView must run before drawMainPageScrollView, because the pager's changeToPage
        // callback calls mainButtonColumn.
        loadBalance();
        drawTopView();
        drawMainPageScrollView();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // After the back stack changes, and only while this page is visible and flagged for
        // refresh, this reloads the balance and the first page of the current column 200 ms later.
        // If that column's view is not in the map yet, the null lookup throws and loadList is
        // skipped.
        if (this.isTrueVisible() && this.isNeedToRefresh) {
            myHandler.postDelayed(() -> {
                //检查一下更新网络余额
                loadBalance();

                try {
                    String key = this.columnSign(this.columnIndex);

                    this.pullRefreshViewHashMap.get(key).finishRefresh();
                    this.loadList(columnIndex, 1);
                } catch (Exception e) {
                }
            }, 200);
        }
    }

    /**
     * Expects a "Total" field, shows it with at most 8 decimals, then converts that text to the
     * user's legal currency at 4 decimals, e.g. "≈$ 12.3456". Any parse or conversion failure
     * leaves the old text in place.
     */
    public void drawMainView(JSONObject dic) {
        try {
            String total = dic.getString("Total");
            //余额
            String tvBalanceStr = CoinUtil.toAmountMaxByCoin(total, coin, false, 8);
            mBind.tvBalance.setText(tvBalanceStr);

            //余额等价法币
            String tvAmountStr = user.coinToLegal(tvBalanceStr, coin, user.getLegalUnit(), 4);
            tvAmountStr = "≈" + user.getSymbol() + " " + BigDecimalUtil.showMoney(tvAmountStr, 4);
            mBind.tvAmount.setText(tvAmountStr);

        } catch (Exception ignored) {
        }
    }

    public void drawTopView() {
        // The tab strip takes its titles and starting selection from columnTitleArr and
        // columnIndex, so it must be drawn after onActivityCreated fills them.
        mainButtonColumn = this.findViewById(R.id.ButtonColumnHorizontal);
        mainButtonColumn.itemMoveImage = R.drawable.shape_bg_main_color_bottom_b3;
        mainButtonColumn.itemTitleArr = this.columnTitleArr;
        mainButtonColumn.itemSelectedIndex = this.columnIndex;
        mainButtonColumn.itemFontColor = R.color.subtitleColor;
        mainButtonColumn.itemFontSelectedColor = R.color.titleColor;
        // Splits the screen width minus 20 evenly across the tabs, e.g. 1080 wide with 4 tabs
        // gives (1080 - 20) / 4 = 265.
        mainButtonColumn.itemWidth = (myFunc.screenWidth(myContext) - 20) / mainButtonColumn.itemTitleArr.size();
        mainButtonColumn.itemHeight = 40.0f;
        mainButtonColumn.itemFontSize = 15.0f;
        mainButtonColumn.itemFontSelectedBold = true;
        mainButtonColumn.itemMoveEffect = true;
        mainButtonColumn.reloadData();
        mainButtonColumn.setButtonColumnListener(viewTag -> {
            // The pager is moved only when it is on a different page, because changeToPage selects
            // the tab again and an unconditional call would bounce between them.
            if (mainPageScrollView.nowPage != mainButtonColumn.itemSelectedIndex) {
                mainPageScrollView.selectPage(mainButtonColumn.itemSelectedIndex);
            }
        });
    }

    public void drawMainPageScrollView() {
        mainPageScrollView = findViewById(R.id.PageScrollView);
        mainPageScrollView.setPageScrollViewListener(new PageScrollViewListener() {
            @Override
            public View viewForPage(int page) {
                // Each column's list view is created once and cached. A View can have only one
                // parent, so it is detached from its previous wrapper before being added to a
                // fresh one.
                String key = columnSign(page);
                if (!columnSonViewDic.containsKey(key)) {
                    columnSonViewDic.put(key, drawColumnSonView(page));
                }
                LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.public_linearlayout, null, false);
                LinearLayout tmpLayout = (LinearLayout) columnSonViewDic.get(key).getParent();
                if (tmpLayout != null) {
                    tmpLayout.removeView(columnSonViewDic.get(key));
                }
                view.addView(columnSonViewDic.get(key));
                return view;
            }

            @Override
            public int totalPage() {
                return columnTitleArr.size();
            }

            @Override
            public int autoScrollSeconds() {
                return 0;
            }

            @Override
            public boolean showPageControll() {
                return false;
            }

            @Override
            public int defaultPage() {
                return columnIndex;
            }

            @Override
            public void changeViewTag(View view, int oldPage, int newPage) {
                // The pager reuses an existing wrapper for another page, so the wrapper is emptied
                // and the cached column view is moved into it; errors are only logged.
                try {
                    String key = columnSign(newPage);
                    if (!columnSonViewDic.containsKey(key)) {
                        columnSonViewDic.put(key, drawColumnSonView(newPage));
                    }
                    LinearLayout layView = (LinearLayout) view;
                    layView.removeAllViews();
                    LinearLayout tmpLayout = (LinearLayout) columnSonViewDic.get(key).getParent();
                    if (tmpLayout != null) {
                        tmpLayout.removeView(columnSonViewDic.get(key));
                    }
                    layView.addView(columnSonViewDic.get(key));
                } catch (Exception ex) {
                    Log.e(TAG, "drawMainPageScrollView changeViewTag: ", ex);
                }
            }

            @Override
            public void changeToPage(int page) {
                // Keeps the tab strip in step, records the new column and always reloads its first
                // page, so switching tabs discards older pages of that column.
                if (mainButtonColumn.itemSelectedIndex != page) {
                    mainButtonColumn.selectItem(page);
                }
                columnIndex = page;
                loadList(columnIndex, 1);
            }
        });
        mainPageScrollView.reloadData();
    }

    /**
     * Builds the pull-to-refresh list for column tag. The same dataArr instance goes to the
     * adapter and into dataListHashMap, so loadListCall edits the list the adapter displays.
     */
    public PullRefreshView drawColumnSonView(int tag) {
        String key = this.columnSign(tag);
        PullRefreshView sonView = (PullRefreshView) mInflater.inflate(R.layout.public_pullrefreshview, null, false);
        sonView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        sonView.setTag(tag);
        List<ContentValues> dataArr = new ArrayList<>();

        //适配器
        WalletListAdapter adapter = new WalletListAdapter(myContext, dataArr);
        adapter.tag = tag;
        adapter.callObject = this;

        ListView listView = sonView.findViewById(R.id.ListView);
        listView.setAdapter(adapter);

        dataListHashMap.put(key, dataArr);
        adapterHashMap.put(key, adapter);
        pullRefreshViewHashMap.put(key, sonView);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Endless scrolling: once the last row is visible and there is more than one row,
                // the next page is requested. onScroll can fire several times before the reply
                // arrives, so the same page may be requested more than once.
                if (totalItemCount > 1) {
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        if (adapter.hasNextPage()) {
                            loadNextPage(tag);
                        }
                    }
                }
            }
        });

        // Pull to refresh reloads page 1 of this column after a 200 ms delay.
        sonView.setRefreshListener(refreshView -> myHandler.postDelayed(() -> refreshList(tag), 200));

        listView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Opens the detail page for the tapped row, passing its "ID" as "WalletTransID";
                // rows without data are ignored.
                ContentValues dic = adapter.getItem(position);
                if (dic != null) {
                    //打开详情
                    Bundle bundle = new Bundle();
                    bundle.putString("WalletTransID", dic.getAsString("ID"));
                    startFragment(new WalletDetail(), bundle);
                }

            } catch (Exception ignored) {
            }
        });


        // The first load of a new column runs 500 ms later, and only if the user is still on that
        // column.
        myHandler.postDelayed(() -> {
            if (tag == this.columnIndex) {
                this.loadList(columnIndex, 1);
            }
        }, 500);

        return sonView;
    }

    //-------------------------------------上面是顶部视图对象 底部接口对象---------------------------------------------------/

    //键名
    public String columnSign(int index) {
        // Shared key for the column maps, e.g. index 2 gives "WalletList_2"; loadListCall rebuilds
        // it from the request's "Kind".
        return TAG + "_" + index;
    }


    //刷新列表
    public void refreshList(int index) {
        try {
            //未联网
            if (!myFunc.isEnableInternet(myContext)) {
                // When offline, the refresh spinner is stopped at once, but loadList is still
                // called.
                String key = this.columnSign(index);
                PullRefreshView sonView = pullRefreshViewHashMap.get(key);
                if (sonView != null) {
                    sonView.finishRefresh();
                }
            }
            loadList(index, 1);
        } catch (Exception ignored) {
        }
    }

    //翻至下一页
    public void loadNextPage(int index) {
        // The next page number comes from the paging data that loadListCall stored in the adapter
        // from the last response.
        try {
            String key = this.columnSign(index);
            WalletListAdapter adapter = adapterHashMap.get(key);
            if (adapter != null) {
                if (adapter.hasNextPage()) {
                    loadList(index, adapter.getNextPage());
                }
            }
        } catch (Exception ignored) {
        }
    }

    //加载余额资产
    public void loadBalance() {
        // Nothing is requested for a logged-out user, so the balance text keeps its layout value.
        if (!this.user.isLogin()) {
            return;
        }
        // The loading animation started here is stopped in loadBalanceCall's finally block.
        this.loadingAnimationView.startAnimation();

        ContentValues postData = new ContentValues();
        postData.put("ScriptPath", "wallet_assets/balance");
        postData.put("CoinName", this.coin);
        // The string matches the name of the callback method below.
        this.apiRequest.post(postData, "loadBalanceCall");
    }

    //加载余额资产返回
    public void loadBalanceCall(ContentValues postData, String jsonStr) {
        // Runs on myHandler because views are updated. Code 200 draws Data.Balance, 202 clears the
        // stored user and asks for login, and any other code shows "Msg" as a toast. Returning on
        // an empty reply still runs finally, which stops the animation.
        myHandler.post(() -> {
            try {
                if (jsonStr.length() == 0) {
                    return;
                }
                JSONObject dic = new JSONObject(jsonStr);
                if (dic.has("Code")) {
                    if (dic.getInt("Code") == 200) {
                        JSONObject data = myFunc.getJsonObject(dic, "Data");
                        drawMainView(data.getJSONObject("Balance"));
                    } else if (dic.getInt("Code") == 202) {
                        user.clearUserDic();
                        user.checkLogin(fragmentManager);
                    } else {
                        ToastUtils.showShort(dic.getString("Msg"));
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "loadListCall Exception B: ", ex);
            } finally {
                loadingAnimationView.stopAnimation();
            }
        });
    }


    //加载列表
    public void loadList(int index, int page) {
        if (!this.user.isLogin()) {
            return;
        }
        // "Kind" carries the column index so that loadListCall can find that column's views. For
        // example, loadList(1, 2) asks for TransOut rows with InRelatedType "1,2,12,13", page 2,
        // 10 per page.
        ContentValues postData = new ContentValues();
        postData.put("ScriptPath", "wallet_trans/search");
        postData.put("CoinName", this.coin);
        postData.put("TransDirection", this.directionsArr.get(index));
        postData.put("RelatedType", this.relatedTypeArr.get(index));
        postData.put("InRelatedType", this.inRelatedTypeArr.get(index));
        postData.put("Kind", index);
        postData.put("Page", page);
        postData.put("PageSize", 10);
        this.apiRequest.post(postData, "loadListCall");
    }

    //加载列表返回
    public void loadListCall(ContentValues dic, String jsonStr) {
        // The outer try covers lookups on the request values. The inner finally always ends the
        // pull refresh and dismisses the dialog, whatever the reply.
        myHandler.post(() -> {
            try {
                String key = this.columnSign(dic.getAsInteger("Kind"));
                PullRefreshView sonView = pullRefreshViewHashMap.get(key);
                WalletListAdapter adapter = adapterHashMap.get(key);
                List<ContentValues> dataArr = dataListHashMap.get(key);
                try {
                    // An empty reply resets the adapter's paging data and redraws it, without
                    // changing the rows.
                    if (jsonStr.length() == 0) {
                        adapter.setPageArrDefault();
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    JSONObject dic2 = new JSONObject(jsonStr);
                    if (dic2.has("Code")) {
                        if (dic2.getInt("Code") == 200) {
                            JSONObject data = myFunc.getJsonObject(dic2, "Data");
                            // pageArr is replaced before getThisPage is read, so the page test
                            // below uses the page number from this reply.
                            adapter.pageArr = myFunc.jsonObjectToContentValues(data.getJSONObject("ResultPage"));

                            JSONArray results = data.getJSONArray("Results");
                            //当前是第一页
                            if (adapter.getThisPage() == 1) {
                                dataArr.clear();
                                for (int j = 0; j < results.length(); j++) {
                                    dataArr.add(myFunc.jsonObjectToContentValues(results.getJSONObject(j)));
                                }
                            } else {
                                for (int j = 0; j < results.length(); j++) {
                                    adapter.checkAndWriteToArr(dataArr, myFunc.jsonObjectToContentValues(results.getJSONObject(j)));
                                }
                            }
                            // The same list object is stored again and handed to the adapter, and
                            // the coin is set before the redraw, because the adapter's amount rule
                            // depends on it.
                            dataListHashMap.put(key, dataArr);
                            adapter.setList(dataArr);
                            adapter.setCoin(coin);
                            adapter.notifyDataSetChanged();

                        } else if (dic2.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(dic2.getString("Msg"));
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "loadListCall Exception B: ", ex);
                } finally {
                    sonView.finishRefresh();
                    dismissDialog();
                }
            } catch (Exception ex) {
                Log.e(TAG, "loadListCall Exception A: ", ex);
            }
        });
    }


}
