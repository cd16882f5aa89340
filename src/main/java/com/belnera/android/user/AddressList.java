/*
 * Shows the signed-in user's address book as swipeable pages, one per column ("all", then BTC, ETH
 * and TRON), with a tab strip kept in step with the pages. Each page lazily gets one cached
 * PullRefreshView holding a ListView and AddressListAdapter, and the four maps share the key
 * columnSign(index). Page switches, pull-to-refresh, scrolling to the end and coming back to this
 * fragment all go through loadList, which posts a paged "contact/search" request. loadListCall
 * receives the reply and writes the rows into that column's list. The maps must be filled by
 * drawColumnSonView before a reply for that column can be shown.
 */
package com.belnera.android.user;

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

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.AddressListBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.ButtonColumn;
import com.belnera.android.myview.PageScrollView;
import com.belnera.android.myview.PageScrollViewListener;
import com.belnera.android.myview.PullRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressList extends MyFragment {

    static final String TAG = "AddressList";

    /**
     * Index of the selected column; it is shared by the tab strip, the page view and every reload
     * of the current column.
     */
    private Integer columnIndex;
    private ArrayList<String> columnTitleArr;
    private ButtonColumn mainButtonColumn = null;
    private PageScrollView mainPageScrollView;
    private AddressListBinding mBind;

    /**
     * Cache of the page content view built for each column, so swiping back to a page reuses its
     * list instead of rebuilding it.
     */
    private HashMap<String, PullRefreshView> columnSonViewDic = null;
    private HashMap<String, PullRefreshView> pullRefreshViewHashMap = null;
    /**
     * These three maps are filled together in drawColumnSonView, keyed the same way as
     * columnSonViewDic, so the request's "Kind" can find a column's view, rows and adapter.
     */
    private HashMap<String, List<ContentValues>> dataListHashMap = null;
    private HashMap<String, AddressListAdapter> adapterHashMap = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = AddressListBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // State is built only when isFirstStart is set, so a later start keeps the selected column
        // and the cached views and rows.
        if (isFirstStart) {
            columnIndex = 0;
            columnTitleArr = new ArrayList<String>();
            columnTitleArr.add(getString(R.string.all));
            columnTitleArr.add("BTC");
            columnTitleArr.add("ETH");
            columnTitleArr.add("TRON");

            columnSonViewDic = new HashMap<String, PullRefreshView>();
            pullRefreshViewHashMap = new HashMap<String, PullRefreshView>();
            dataListHashMap = new HashMap<String, List<ContentValues>>();
            adapterHashMap = new HashMap<String, AddressListAdapter>();
        }

        setNavigationTitle(getString(R.string.my_addressBook));
        setNavigationBackButton();

        final Button PageRightBtn = (Button) findViewById(R.id.PageRightBtn);
        PageRightBtn.setText(R.string.address_new);
        PageRightBtn.setTextColor(getResources().getColor(R.color.main_color));
        PageRightBtn.setVisibility(View.VISIBLE);
        // Opens the Address screen with PageType 0 to add an entry.
        PageRightBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("PageType", 0);
            startFragment(new Address(), bundle);
        });

        drawTopView();
        drawMainPageScrollView();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        if (isTrueVisible()) {
            // Only when this fragment is the visible one and a refresh was requested; after 200 ms
            // it stops any running pull spinner and reloads page 1 of the current column. Errors,
            // for example a column whose view is not built yet, are swallowed.
            if (isNeedToRefresh) {
                myHandler.postDelayed(() -> {
                    try {
                        String sign = columnSign(columnIndex);
                        PullRefreshView prv = pullRefreshViewHashMap.get(sign);
                        prv.finishRefresh();
                        loadList(columnIndex, 1);
                    } catch (Exception e) {
                    }
                }, 200);
            }
        }
    }

    public void drawTopView() {
        //buttonColumn-----------------
        mainButtonColumn = (ButtonColumn) findViewById(R.id.ButtonColumnHorizontal);
        mainButtonColumn.itemMoveImage = R.drawable.shape_bg_main_color_bottom_b3;
        mainButtonColumn.itemTitleArr = columnTitleArr;
        mainButtonColumn.itemSelectedIndex = columnIndex;
        mainButtonColumn.itemFontColor = R.color.subtitleColor;
        mainButtonColumn.itemFontSelectedColor = R.color.titleColor;
        // Splits the screen width minus 20 evenly across the titles, e.g. 1080 gives (1080 - 20) /
        // 4 = 265 per tab.
        mainButtonColumn.itemWidth = (myFunc.screenWidth(myContext) - 20) / mainButtonColumn.itemTitleArr.size();
        mainButtonColumn.itemHeight = 40;
        mainButtonColumn.itemFontSize = 15;
        mainButtonColumn.itemFontSelectedBold = true;
        mainButtonColumn.itemMoveEffect = true;
        mainButtonColumn.reloadData();
        // A tab tap moves the pages only when they differ, which keeps this listener and
        // changeToPage from driving each other in a loop.
        mainButtonColumn.setButtonColumnListener(index -> {
            if (mainPageScrollView.nowPage != mainButtonColumn.itemSelectedIndex) {
                mainPageScrollView.selectPage(mainButtonColumn.itemSelectedIndex);
            }
        });
    }

    public void drawMainPageScrollView() {

        mainPageScrollView = (PageScrollView) findViewById(R.id.PageScrollView);
        mainPageScrollView.setPageScrollViewListener(new PageScrollViewListener() {

            @Override
            public View viewForPage(int index) {

                String sign = columnSign(index);
                // The column's content view is built on first request and reused afterwards.
                if (!columnSonViewDic.containsKey(sign)) columnSonViewDic.put(sign, drawColumnSonView(index));

                LinearLayout pageView = (LinearLayout) mInflater.inflate(R.layout.public_linearlayout, null, false);
                final LinearLayout fatherView = (LinearLayout) columnSonViewDic.get(sign).getParent();
                // A View can have only one parent, so the cached view is detached from any earlier
                // page before it is added to the new wrapper.
                if (fatherView != null) fatherView.removeView(columnSonViewDic.get(sign));
                pageView.addView(columnSonViewDic.get(sign));
                return pageView;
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
            public int autoScrollSeconds() {
                return 0;
            }

            @Override
            public boolean showPageControll() {
                return false;
            }

            @Override
            public void changeViewTag(View pageView, int previousIndex, int nowPage) {
                try {
                    String sign = columnSign(nowPage);
                    // Same reuse as viewForPage: the recycled page wrapper is emptied and given
                    // the cached view of the page now shown.
                    if (!columnSonViewDic.containsKey(sign)) columnSonViewDic.put(sign, drawColumnSonView(nowPage));

                    final LinearLayout view = (LinearLayout) pageView;
                    view.removeAllViews();

                    final LinearLayout fatherView = (LinearLayout) columnSonViewDic.get(sign).getParent();
                    if (fatherView != null) fatherView.removeView(columnSonViewDic.get(sign));
                    view.addView(columnSonViewDic.get(sign));

                } catch (Exception e) {
                    Log.e(TAG, "drawMainPageScrollView changeViewTag: ", e);
                }
            }

            // Keeps the tab strip in step with a swipe, records the new column and reloads its
            // first page, so each page change refetches from page 1.
            @Override
            public void changeToPage(int pageIndex) {
                if (mainButtonColumn.itemSelectedIndex != pageIndex) {
                    mainButtonColumn.selectItem(pageIndex);
                }

                columnIndex = pageIndex;
                loadList(columnIndex, 1);
            }
        });
        mainPageScrollView.reloadData();
    }

    /**
     * Builds one column's pull-to-refresh list: an empty row list and adapter are created and
     * registered in the three maps under columnSign(No). Scroll, pull and click listeners are
     * attached, and the first load is scheduled.
     */
    public PullRefreshView drawColumnSonView(int No) {
        String sign = columnSign(No);
        PullRefreshView pullRefreshView = (PullRefreshView) mInflater.inflate(R.layout.public_pullrefreshview, null, false);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pullRefreshView.setLayoutParams(layoutParams);
        pullRefreshView.setTag(No);

        List<ContentValues> dataList = new ArrayList<ContentValues>();
        AddressListAdapter adapter = new AddressListAdapter(myContext, dataList);
        adapter.tag = No;
        // The adapter is tagged with its column number.
        adapter.callObject = this;

        ListView listView = pullRefreshView.findViewById(R.id.ListView);
        listView.setAdapter(adapter);

        // loadListCall later finds this same list object here, fills it and passes it to
        // adapter.setList.
        dataListHashMap.put(sign, dataList);
        adapterHashMap.put(sign, adapter);
        pullRefreshViewHashMap.put(sign, pullRefreshView);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for the next page when the last row comes into view, e.g. first 5 + 6
                // visible >= 11 rows; a list needs more than one row before this fires.
                if (totalItemCount > 1) {
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        if (adapter.hasNextPage()) {
                            loadNextPage(No);
                        }
                    }
                }
            }
        });

        // Pulling down reloads page 1 of this column after 200 ms.
        pullRefreshView.setRefreshListener(prv -> {
            myHandler.postDelayed(() -> refreshList(No), 200);
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The tapped row's values go to AddressDetail as the parcelable "data".
                final ContentValues cellData = adapter.getItem(position);
                if (cellData == null) return;

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", cellData);
                startFragment(new AddressDetail(), bundle);
            } catch (Exception e) {
            }
        });

        // Only the column selected when the view is built loads its first page here, after 500 ms;
        // other columns load when changeToPage selects them.
        myHandler.postDelayed(() -> {
            if (No == columnIndex) {
                loadList(columnIndex, 1);
            }
        }, 500);
        return pullRefreshView;
    }

    /**
     * Map key for a column, e.g. 2 gives "AddressList_2".
     */
    public String columnSign(int No) {
        return "AddressList_" + No;
    }

    public void refreshList(int No) {
        try {
            // Without a connection the spinner is stopped at once; the request is still sent.
            if (!myFunc.isEnableInternet(myContext)) {
                String sign = columnSign(No);
                PullRefreshView prv = pullRefreshViewHashMap.get(sign);
                if (prv != null) prv.finishRefresh();
            }
            loadList(No, 1);

        } catch (Exception e) {
        }
    }

    /**
     * Asks the column's adapter for the next page number and loads it; a column with no adapter
     * yet is skipped.
     */
    public void loadNextPage(int No) {
        try {
            String sign = columnSign(No);
            AddressListAdapter adapter = adapterHashMap.get(sign);
            if (adapter == null) return;

            if (adapter.hasNextPage()) {
                loadList(No, adapter.getNextPage());
            }
        } catch (Exception e) {
        }
    }

    public void loadList(int No, int page) {
        // Nothing is requested while the user is signed out.
        if (!user.isLogin()) return;

        ContentValues post = new ContentValues();
        post.put("ScriptPath", "contact/search");
        // "Kind" carries the column index so loadListCall can route the reply back to the right
        // column through columnSign.
        post.put("Kind", No);
        post.put("Page", page);
        post.put("PageSize", 10);
        // Column 0 lists every chain, so it sends no ChainType; other columns send their title,
        // e.g. index 2 sends "ETH".
        if (No != 0) post.put("ChainType", columnTitleArr.get(No));
        // The string names the callback, loadListCall below, which gets these same post values
        // with the response.
        apiRequest.post(post, "loadListCall");

        showLoadingDialog();
    }

    /**
     * Handles a contact/search reply on the handler's thread: it finds the column from the
     * request's "Kind", fills or extends its rows, and ends the loading state.
     */
    public void loadListCall(final ContentValues post, final String response) {
        myHandler.post(() -> {
            try {
                final String sign = columnSign(post.getAsInteger("Kind"));
                final PullRefreshView pullRefreshView = pullRefreshViewHashMap.get(sign);
                final AddressListAdapter adapter = adapterHashMap.get(sign);
                List<ContentValues> dataList = dataListHashMap.get(sign);

                try {
                    if (response.length() != 0) {
                        final JSONObject resArr = new JSONObject(response);
                        if (resArr.has("Code")) {
                            if (resArr.getInt("Code") == 200) {

                                final JSONObject Data = myFunc.getJsonObject(resArr, "Data");

                                // Paging data from the reply is stored first, so getThisPage reads
                                // the page number of this response.
                                adapter.pageArr = myFunc.jsonObjectToContentValues(Data.getJSONObject("ResultPage"));
                                JSONArray resultArr = Data.getJSONArray("Results");

                                final int thisPage = adapter.getThisPage();
                                if (thisPage == 1) {
                                    // first page replaces the list
                                    dataList.clear();
                                    for (int i = 0; i < resultArr.length(); i++) {
                                        ContentValues item = myFunc.jsonObjectToContentValues(resultArr.getJSONObject(i));
                                        dataList.add(item);
                                    }

                                } else {
                                    // later pages are merged into the list
                                    for (int i = 0; i < resultArr.length(); i++) {
                                        ContentValues item = myFunc.jsonObjectToContentValues(resultArr.getJSONObject(i));
                                        // Each row of a later page is passed to the adapter's
                                        // checkAndWriteToArr instead of being appended directly.
                                        adapter.checkAndWriteToArr(dataList, item);
                                    }
                                }

                                dataListHashMap.put(sign, dataList);
                                adapter.setList(dataList);
                                adapter.notifyDataSetChanged();

                            } else if (resArr.getInt("Code") == 202) {
                                // Code 202 clears the stored user and runs the login check.
                                user.clearUserDic();
                                user.checkLogin(fragmentManager);

                            } else {
                                ToastUtils.showShort(resArr.getString("Msg"));
                            }
                        }

                    } else {
                        // An empty response resets the adapter's paging data and redraws.
                        adapter.setPageArrDefault();
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "loadListCall Exception B: ", e);
                } finally {
                    // Runs on success, error code or parse failure alike, so the pull spinner and
                    // loading dialog are closed for every reply to a column that has a view.
                    pullRefreshView.finishRefresh();
                    dismissDialog();
                }

            } catch (Exception e) {
                Log.e(TAG, "loadListCall Exception A: ", e);
            }
        });
    }

}
