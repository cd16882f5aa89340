/*
 * Fragment that shows a paged list of lock records fetched through apiRequest from the
 * cold_lock/record_search script, ten per page. onActivityCreated builds the shared dataList and
 * adapter once. initView then wires the ListView, pull-to-refresh and scroll paging, and schedules
 * the first load of page 1. Every load goes through loadRecord, and its response arrives in
 * loadRecordCall. That callback replaces dataList on page 1 or merges later pages into it, then
 * redraws. The showAssets flag read from MMKV decides whether the adapter masks amounts.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.PullRefreshView;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LockHistoryList extends MyFragment {
    static final String TAG = "LockHistoryList";

    PullRefreshView pullRefreshView = null;

    /**
     * Read in onActivityCreated and handed to the adapter before each redraw; as a Boolean it
     * stays null until then.
     */
    Boolean showAssets;


    /**
     * Shared with the adapter: loadRecordCall fills this same list and passes it back through
     * setList.
     */
    private List<ContentValues> dataList = null;
    private LockHistoryListAdapter adapter = null;

    public LockHistoryList() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lock_history_list, container,
                false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter are created only on the first start, so a recreated view rebinds to
        // the existing rows instead of losing them.
        if (isFirstStart) {
            dataList = new ArrayList<>();
            adapter = new LockHistoryListAdapter(myContext, dataList);
        }

        showAssets = MmkvUtilKt.isShowAssets();

        initView();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // Redraws only when the fragment is visible and has rows, reapplying the showAssets value
        // last read in onActivityCreated.
        if (isTrueVisible()) {
            if (dataList.size() > 0) {
                adapter.setShowAssets(showAssets);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void initView() {
        setNavigationTitle(getString(R.string.lock_history));
        setNavigationBackButton();

        pullRefreshView = (PullRefreshView) findViewById(R.id.PullRefreshView);
        ListView lv = pullRefreshView.findViewById(R.id.ListView);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // 滚动到底部时加载下一页
                if (totalItemCount > 1)
                {
                    // Paging needs more than one row and fires when the last visible row reaches
                    // the end. For example, first 5 plus 6 visible against 11 total gives 11 >=
                    // 11, so the next page loads if hasNextPage allows.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        if (adapter.hasNextPage()) {
                            loadNextPage();
                        }
                    }
                }
            }
        });
        // The row's ID is passed as RecordID to LockRecordDetail; a null item opens nothing.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            ContentValues cvDic = adapter.getItem(position);
            if (cvDic != null) {
                Bundle bundle = new Bundle();
                bundle.putString("RecordID", cvDic.getAsString("ID"));
                startFragment(new LockRecordDetail(), bundle);
            }
        });
        // The refresh runs 200 ms later on myHandler rather than inside the listener callback.
        pullRefreshView.setRefreshListener(v -> myHandler.postDelayed(this::refreshRecord, 200));


        // The first page is requested 500 ms after setup, through myHandler.
        myHandler.postDelayed(() -> loadRecord(1), 500);
    }

    /**
     * 下拉刷新
     */
    public void refreshRecord() {
        try {
            // When offline, the refresh indicator must be finished here, because no response will
            // reach loadRecordCall to do it.
            if (!myFunc.isEnableInternet(myContext)) {
                ToastUtils.showShort(R.string.t_network_no_fail);
                if (pullRefreshView != null) {
                    pullRefreshView.finishRefresh();
                }
                return;
            }

            // A refresh always restarts from page 1.
            loadRecord(1);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上拉加载
     */
    public void loadNextPage() {
        try {
            // Checked again here because onScroll can call this repeatedly while the list sits at
            // the bottom; getNextPage supplies the page number.
            if (adapter.hasNextPage()) {
                loadRecord(adapter.getNextPage());
            }
        } catch (Exception ignored) {
        }
    }

    public void loadRecord(int page) {
        // The animation is stopped only in loadRecordCall's finally block, so each request needs a
        // callback for it to end.
        loadingAnimationView.startAnimation();

        ContentValues cvPost = new ContentValues();
        // Status is sent as the string "4" and PageSize as 10; the response's ResultPage carries
        // the paging data used afterwards.
        cvPost.put("ScriptPath", "cold_lock/record_search");
        cvPost.put("Page", page);
        cvPost.put("Status", "4");
        cvPost.put("PageSize", 10);

        // The second argument matches the name of loadRecordCall below, so the two must be renamed
        // together.
        apiRequest.post(cvPost, "loadRecordCall");
    }

    public void loadRecordCall(ContentValues cvRequest, String strResult) {
        // Response handling is posted to myHandler so list and view changes happen on its thread.
        // The finally block always ends the refresh indicator and the loading animation, even
        // after parse errors.
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(strResult)) {
                    JSONObject jsonObject = new JSONObject(strResult);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            JSONObject jsonObjectData = myFunc.getJsonObject(jsonObject, "Data");

                            // Paging data from ResultPage is stored on the adapter before
                            // getThisPage is consulted below.
                            adapter.pageArr = myFunc.jsonObjectToContentValues(jsonObjectData.getJSONObject("ResultPage"));

                            JSONArray jsonArr = jsonObjectData.getJSONArray("Results");

                            // Page 1 discards the existing rows so a refresh shows only fresh
                            // results. Later pages go through checkAndWriteToArr instead of a
                            // plain add.
                            if (adapter.getThisPage() == 1) {
                                dataList.clear();
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    ContentValues cv = myFunc.jsonObjectToContentValues(jsonArr.getJSONObject(i));
                                    dataList.add(cv);
                                }
                            } else {
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    ContentValues cv = myFunc.jsonObjectToContentValues(jsonArr.getJSONObject(i));
                                    adapter.checkAndWriteToArr(dataList, cv);
                                }
                            }

                            adapter.setList(dataList);
                            adapter.setShowAssets(showAssets);
                            adapter.notifyDataSetChanged();
                        } else if (jsonObject.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } else {
                    // An empty result string is treated as a network failure.
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                // Parse failures, such as a missing Data, ResultPage or Results key, are only
                // logged, and the adapter is not notified.
                Log.e(TAG, "loadRecordCall: ", e);
            } finally {
                pullRefreshView.finishRefresh();
                loadingAnimationView.stopAnimation();
            }
        });
    }
}
