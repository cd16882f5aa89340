/*
 * Shows a two-tab address picker and returns the picked value through callback. Tab 0 lists saved
 * addresses for the given chain type, loaded in pages of 10 from contact/search. Tab 1 lists
 * friends from im/friend_list as a single page. Each tab's PullRefreshView, row list and adapter
 * are created lazily in drawColumnSonView and stored in four maps under the key from columnSign.
 * loadList tags each request with the tab index as Kind, and loadListCall uses that Kind to find
 * the tab's view, adapter and list when the response arrives. The tab button row and the paged
 * scroll view keep each other in step and share columnIndex as the current tab.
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
import com.belnera.android.databinding.SelectContactBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.ButtonColumn;
import com.belnera.android.myview.PageScrollView;
import com.belnera.android.myview.PageScrollViewListener;
import com.belnera.android.myview.PullRefreshView;
import com.belnera.android.user.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectContact extends MyFragment {

    /**
     * Log tag used by the error logs in changeViewTag and loadListCall.
     */
    static final String TAG = "SelectContact";
    private SelectContactBinding mBind;
    /**
     * Title of tab 0 and the ChainType filter sent with tab 0 requests.
     */
    private String chainType;

    private ButtonColumn mainButtonColumn = null;
    private PageScrollView mainPageScrollView;
    /**
     * Index of the tab shown now: 0 is the chain's own addresses, 1 is friends; changeToPage
     * updates it.
     */
    private Integer columnIndex;
    private ArrayList<String> columnTitleArr;

    /**
     * Per-tab content views, keyed by columnSign, so each tab's view is built once and then moved
     * between page wrappers.
     */
    private HashMap<String, PullRefreshView> columnSonViewDic = null;
    private HashMap<String, PullRefreshView> pullRefreshViewHashMap = null;
    /**
     * The row list each tab's adapter was built on; loadListCall clears or appends to it in place.
     */
    private HashMap<String, List<ContentValues>> dataListHashMap = null;
    private HashMap<String, SelectContactAdapter> adapterHashMap = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = SelectContactBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // With arguments present but no ChainType key, chainType keeps its current value; the
        // "BTC" default covers a ChainType key mapped to null.
        if (args != null) {
            if (args.containsKey("ChainType")) {
                chainType = getArguments().getString("ChainType", "BTC");
            }
        } else {
            chainType = "BTC";
        }
        // The maps and tab titles are built only on a first start, so cached tab views and loaded
        // rows survive later calls.
        if (isFirstStart) {
            //cofiguration
            columnIndex = 0;
            columnTitleArr = new ArrayList<>();
            columnTitleArr.add(chainType);  // btc eth trx ftc
            columnTitleArr.add(getString(R.string.wallet_send_address_friend));
            columnSonViewDic = new HashMap<>();
            pullRefreshViewHashMap = new HashMap<>();
            dataListHashMap = new HashMap<>();
            adapterHashMap = new HashMap<>();
        }

        setNavigationTitle(getString(R.string.my_addressBook));
        setNavigationBackButton();

        //右上
        Button rightBtn = findViewById(R.id.PageRightBtn);
        rightBtn.setText(R.string.address_new);
        rightBtn.setTextColor(getResources().getColor(R.color.main_color));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("PageType", 0);
            // PageType 0 is passed to Address; on return, onFragmentManagerBackStackChanged can
            // reload the list.
            startFragment(new Address(), bundle);
        });

        //开始
        drawTopView();
        drawMainPageScrollView();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // Runs only when this page is visible and isNeedToRefresh is set. After 200 ms it stops
        // the current tab's refresh indicator and reloads page 1. Any failure is swallowed, for
        // example when that tab's view is not in the map yet.
        if (isTrueVisible() && isNeedToRefresh) {
            myHandler.postDelayed(() -> {
                try {
                    String columnSign = columnSign(columnIndex);
                    PullRefreshView pullRefreshView = pullRefreshViewHashMap.get(columnSign);
                    pullRefreshView.finishRefresh();
                    loadList(columnIndex, 1);
                } catch (Exception ignored) { }
            }, 200L);
        }
    }

    // (◆)2.1、绘制 TopView
    public void drawTopView() {
        // 横向类目按钮
        mainButtonColumn = findViewById(R.id.ButtonColumnHorizontal);
        mainButtonColumn.itemMoveImage = R.drawable.shape_bg_main_color_bottom_b3;
        mainButtonColumn.itemTitleArr = columnTitleArr;
        mainButtonColumn.itemSelectedIndex = columnIndex;
        mainButtonColumn.itemFontColor = R.color.subtitleColor;
        mainButtonColumn.itemFontSelectedColor = R.color.titleColor;
        // The screen width minus 20 is split evenly between the tabs, e.g. a width of 1080 gives
        // (1080 - 20) / 2 = 530 per tab.
        mainButtonColumn.itemWidth = (myFunc.screenWidth(myContext) - 20) / mainButtonColumn.itemTitleArr.size();
        mainButtonColumn.itemHeight = 40;
        mainButtonColumn.itemFontSize = 15;
        mainButtonColumn.itemFontSelectedBold = true;
        mainButtonColumn.itemMoveEffect = true;
        mainButtonColumn.reloadData();
        // ButtonColumn回调
        mainButtonColumn.setButtonColumnListener(index -> {
            // Page changes only when it differs from the tapped tab; changeToPage runs the same
            // check the other way, so the two widgets don't keep re-selecting each other.
            if (mainPageScrollView.nowPage != mainButtonColumn.itemSelectedIndex) {
                mainPageScrollView.selectPage(mainButtonColumn.itemSelectedIndex);
            }
        });
    }

    // (◆)2.2、绘制整个页面
    public void drawMainPageScrollView() {
        // 绘制整个页面
        mainPageScrollView = findViewById(R.id.PageScrollView);
        // 整个页面的回调
        mainPageScrollView.setPageScrollViewListener(new PageScrollViewListener() {
            @Override
            public int autoScrollSeconds() {
                return 0;
            }
            @Override
            public boolean showPageControll() {
                return false;
            }
            @Override
            public int totalPage() {
                return columnTitleArr.size();
            }
            @Override
            public int defaultPage() {
                return columnIndex;
            }
            @Override
            public View viewForPage(int pageIndex) {
                // A child view can have only one parent, so the cached tab view is detached from
                // any earlier wrapper before it goes into a freshly inflated LinearLayout.
                String columnSign = columnSign(pageIndex);
                if (!columnSonViewDic.containsKey(columnSign)) {
                    PullRefreshView drawView = drawColumnSonView(pageIndex);
                    columnSonViewDic.put(columnSign, drawView);
                }
                // 设置父视图
                LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.public_linearlayout, null, false);
                LinearLayout sonParent = (LinearLayout) columnSonViewDic.get(columnSign).getParent();
                if (sonParent != null) sonParent.removeView(columnSonViewDic.get(columnSign));
                linearLayout.addView(columnSonViewDic.get(columnSign));
                return linearLayout;
            }
            @Override
            public void changeViewTag(View pageView, int fromIndex, int toIndex) {
                try {
                    String columnSign = columnSign(toIndex);
                    if (!columnSonViewDic.containsKey(columnSign)) {
                        PullRefreshView drawView = drawColumnSonView(toIndex);
                        columnSonViewDic.put(columnSign, drawView);
                    }
                    LinearLayout linearLayout = (LinearLayout) pageView;
                    linearLayout.removeAllViews();
                    LinearLayout sonParent = (LinearLayout) columnSonViewDic.get(columnSign).getParent();
                    if (sonParent != null) sonParent.removeView(columnSonViewDic.get(columnSign));
                    linearLayout.addView(columnSonViewDic.get(columnSign));
                } catch (Exception e) {
                    Log.e(TAG, "drawMainPageScrollView changeViewTag: ", e);
                }
            }
            @Override
            public void changeToPage(int pageIndex) {
                // 页面移动后 ButtonColumn change
                if (mainButtonColumn.itemSelectedIndex != pageIndex) mainButtonColumn.selectItem(pageIndex);
                // Every page change reloads page 1 of the new tab, so switching tabs always
                // refreshes its rows.
                columnIndex = pageIndex;
                // load list
                loadList(columnIndex, 1);
            }
        });
        mainPageScrollView.reloadData();
    }

    // (◆)2.3、绘制列子视图
    // 绘制 ColumnSonView
    public PullRefreshView drawColumnSonView(int index) {
        String columnSign = columnSign(index);
        final int tag = index;

        // 整个 ColumnSonView
        PullRefreshView pullRefreshView = (PullRefreshView) mInflater.inflate(R.layout.public_pullrefreshview, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pullRefreshView.setLayoutParams(layoutParams);
        pullRefreshView.setTag(index);

        List<ContentValues> tmpDataList = new ArrayList<>();
        final SelectContactAdapter adapter = new SelectContactAdapter(myContext, tmpDataList);
        adapter.tag = index;
        adapter.callObject = this;
        ListView listView = pullRefreshView.findViewById(R.id.ListView);
        listView.setAdapter(adapter);

        dataListHashMap.put(columnSign, tmpDataList);
        adapterHashMap.put(columnSign, adapter);
        pullRefreshViewHashMap.put(columnSign, pullRefreshView);

        // 添加滚动监听器
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for the next page once the last row is visible, the list has more than one
                // row and the adapter reports another page. loadNextPage checks hasNextPage again
                // before sending.
                if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount && adapter.hasNextPage()) {
                    loadNextPage(tag);
                }
            }
        });

        // 刷新方法
        pullRefreshView.setRefreshListener(view -> myHandler.postDelayed(() -> refreshList(tag), 200));

        // 列表点击
        listView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                ContentValues contentValues = adapter.getItem(position);
                if (contentValues != null) {
                    String key;
                    // Friend rows carry BoolID and return it; rows without it are chain address
                    // rows and return Addr.
                    if (contentValues.containsKey("BoolID")) {
                        key = "BoolID"; //联系人
                    } else {
                        key = "Addr"; //本链地址
                    }
                    callback(contentValues.getAsString(key));
                }
            } catch (Exception ignored) { }
        });

        // 当前列 - 列表加载
        myHandler.postDelayed(() -> {
            // The first load waits 500 ms and runs only if this tab is still the current one, so
            // tabs built in the background don't send requests.
            if (tag == columnIndex) {
                loadList(columnIndex, 1);
            }
        }, 500L);

        return pullRefreshView;
    }

    // (◆)3、辅助方法
    public String columnSign(int index) {
        // Key shared by all four per-tab maps and rebuilt from Kind in loadListCall, e.g. tab 1
        // gives "ContactList_1".
        return "ContactList_" + index;
    }

    // 刷新列表
    public void refreshList(int tag) {
        try {
            // 网络连通判断
            if (!myFunc.isEnableInternet(myContext)) {
                String columnSign = columnSign(tag);
                PullRefreshView pullRefreshView = pullRefreshViewHashMap.get(columnSign);
                if (pullRefreshView != null) pullRefreshView.finishRefresh();
            }
            loadList(tag, 1);
        } catch (Exception ignored) { }
    }

    // 加载下一页
    public void loadNextPage(int tag) {
        try {
            String columnSign = columnSign(tag);
            SelectContactAdapter adapter = adapterHashMap.get(columnSign);
            if (null != adapter && adapter.hasNextPage()) {
                // Requests the adapter's next page number; loadListCall then appends the rows
                // instead of replacing them.
                loadList(tag, adapter.getNextPage());
            }
        } catch (Exception ignored) { }
    }

    // 获取数据列表
    public void loadList(int tag, int page) {

        // Not logged in: no request is sent and no loading dialog is shown.
        if (!user.isLogin()) return;
        ContentValues params = new ContentValues();

        if(tag == 0){
            //本链
            params.put("ScriptPath", "contact/search");
            params.put("Page", page);
            params.put("PageSize", 10);
            // columnTitleArr.get(0) is chainType, so tab 0 is filtered by the chain passed in.
            params.put("ChainType", columnTitleArr.get(tag));
        }else {
            //联系人
            params.put("ScriptPath", "im/friend_list");
        }

        // Kind carries the tab index through the request so the response can be routed back to the
        // right tab.
        params.put("Kind", tag);

        // The string names loadListCall as the method that receives the response; the loading
        // dialog is dismissed there.
        apiRequest.post(params, "loadListCall");
        showLoadingDialog();
    }

    // 列表加载 - 回调
    public void loadListCall(final ContentValues params, final String result) {

        myHandler.post(() -> {
            try {
                // Rebuilds the tab key from Kind, matching columnSign.
                String columnSign = "ContactList_" + params.getAsInteger("Kind");
                PullRefreshView pullRefreshView = pullRefreshViewHashMap.get(columnSign);
                SelectContactAdapter adapter = adapterHashMap.get(columnSign);
                List<ContentValues> dataList = dataListHashMap.get(columnSign);
                try {
                    // The returns inside this try still run the finally block, so the spinner and
                    // dialog are cleared on empty or Code-less replies too.
                    if ("".equals(result)) {
                        // 空结果
                        adapter.setPageArrDefault();
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // Json解析
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.has("Code")) {
                        return;
                    }
                    // code回调
                    if (jsonObject.getInt("Code") == 200) {
                        // code - 获取请求数据
                        JSONObject dataObject = myFunc.getJsonObject(jsonObject, "Data");
                        JSONArray resultArr = dataObject.getJSONArray("Results");

                        // 处理页面信息
                        if(params.getAsInteger("Kind") == 0){
                            //本链
                            ContentValues pageObject = myFunc.jsonObjectToContentValues(dataObject.getJSONObject("ResultPage"));
                            adapter.pageArr = pageObject;
                        }else {
                            //联系人
                            ContentValues pageObject = new ContentValues();
                            pageObject.put("TotalCount", resultArr.length());
                            pageObject.put("Page", "1");
                            pageObject.put("TotalPage", "1");
                            adapter.pageArr = pageObject;
                        }

                        // 获取到 ResultsArr
                        if (adapter.getThisPage() == 1) {
                            // 重新获取，清空数据
                            dataList.clear();
                            // 创建列表数据
                            for (int i = 0; i < resultArr.length(); i++) {
                                dataList.add(myFunc.jsonObjectToContentValues(resultArr.getJSONObject(i)));
                            }
                        } else {
                            // 追加下一页数据
                            for (int i = 0; i < resultArr.length(); i++) {
                                ContentValues record = myFunc.jsonObjectToContentValues(resultArr.getJSONObject(i));
                                adapter.checkAndWriteToArr(dataList, record);
                            }
                        }

                        // 先更新dataArr
                        dataListHashMap.put(columnSign, dataList);
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();

                    } else if (jsonObject.getInt("Code") == 202) {
                        //登录过期
                        user.clearUserDic();
                        user.checkLogin(fragmentManager);

                    } else {
                        // Any other code shows the server's Msg as a short toast.
                        ToastUtils.showShort(jsonObject.getString("Msg"));
                    }

                } catch (Exception e) {
                    Log.e(TAG, "loadListCall Exception B: ", e);

                } finally {
                    pullRefreshView.finishRefresh();
                    dismissDialog();
                }

            } catch (Exception e) {
                // Also catches anything thrown from the finally block, such as a tab whose view is
                // not in the map.
                Log.e(TAG, "loadListCall Exception A: ", e);
            }
        });
    }

}
