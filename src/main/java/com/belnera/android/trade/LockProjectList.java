/*
 * Shows a paged, pull-to-refresh list of lock projects; tapping a row opens LockProject for that
 * row's ID. loadProject posts a search for one page of 10 rows. loadProjectCall writes the
 * ResultPage info into adapter.pageArr and either replaces dataList (page 1) or merges the rows
 * through checkAndWriteToArr. Scrolling to the end asks the adapter for the next page. The
 * showAssets flag from MMKV is handed to the adapter on every redraw.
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

public class LockProjectList extends MyFragment {
    static final String TAG = "LockProjectList";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_project_list, container, false);
    }

    /**
     * Read once in onActivityCreated and passed to the adapter on each redraw; it is not re-read
     * on return from another page.
     */
    Boolean showAssets;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list and adapter are created only on first start, so a rebuilt view reuses the rows
        // already loaded.
        if (this.isFirstStart) {
            this.dataList = new ArrayList<>();
            this.adapter = new LockProjectListAdapter(this.myContext, this.dataList);
        }
        showAssets = MmkvUtilKt.isShowAssets();
        this.initView();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // Redraws only when the fragment is truly visible and has rows, using the stored
        // showAssets value.
        if (this.isTrueVisible() && this.dataList.size() > 0) {
            this.adapter.setShowAssets(showAssets);
            this.adapter.notifyDataSetChanged();
        }
    }

    PullRefreshView pullRefreshView = null;
    private List<ContentValues> dataList = null;
    private LockProjectListAdapter adapter = null;

    public void initView() {
        this.setNavigationTitle(getString(R.string.lock_project));
        this.setNavigationBackButton();

        this.pullRefreshView = (PullRefreshView) this.findViewById(R.id.PullRefreshView);
        ListView listView = this.pullRefreshView.findViewById(R.id.ListView);
        listView.setAdapter(this.adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is requested whenever the last row is in view and the adapter
                // reports one. totalItemCount > 1 keeps an empty or single-row list from
                // triggering it.
                if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {//判断能否加载更多数据
                    if (LockProjectList.this.adapter.hasNextPage()) loadNextPage();
                }
            }
        });
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            ContentValues row = LockProjectList.this.adapter.getItem(position);
            if (row != null) {
                Bundle fragmentArgs = new Bundle();
                // Sent as an int under "ProjectID", the key and type LockProject reads with
                // getInt.
                fragmentArgs.putInt("ProjectID", row.getAsInteger("ID"));
                LockProjectList.this.startFragment(new LockProject(), fragmentArgs, 1, true);
            }
        });
        // A pull refresh reloads after 200 ms, and the first load runs 500 ms after the view is
        // set up.
        this.pullRefreshView.setRefreshListener(pullRefreshView -> LockProjectList.this.myHandler.postDelayed(LockProjectList.this::refreshProject, 200));
        this.myHandler.postDelayed(() -> LockProjectList.this.loadProject(1), 500);
    }

    /**
     * Without network access, shows a toast and ends the refresh spinner so it does not keep
     * spinning; otherwise reloads from page 1.
     */
    public void refreshProject() {
        try {
            //判断是否可以用网络
            if (!myFunc.isEnableInternet(this.myContext)) {
                ToastUtils.showShort(R.string.t_network_no_fail);
                if (this.pullRefreshView != null) this.pullRefreshView.finishRefresh();
            } else this.loadProject(1);
        } catch (Exception ignored) {
        }
    }

    public void loadNextPage() {
        try {
            if (this.adapter.hasNextPage()) this.loadProject(this.adapter.getNextPage());
        } catch (Exception ignored) {
        }
    }

    /**
     * Always starts the animation; loadProjectCall stops it in its finally block.
     */
    public void loadProject(int page) {
        this.loadingAnimationView.startAnimation();
        ContentValues formVars = new ContentValues();
        formVars.put("ScriptPath", "cold_lock/project_search");
        formVars.put("Page", page);
        formVars.put("PageSize", 10);
        formVars.put("InStatus", "0,1,2");
        // The callback name matches loadProjectCall below.
        this.apiRequest.post(formVars, "loadProjectCall");
    }

    public void loadProjectCall(ContentValues formVars, String resultStr) {
        this.myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(resultStr)) {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            JSONObject dataObj = myFunc.getJsonObject(jsonObject, "Data");
                            // pageArr is replaced before getThisPage is read below, so the page
                            // from this reply decides whether to replace or append.
                            this.adapter.pageArr = myFunc.jsonObjectToContentValues(dataObj.getJSONObject("ResultPage"));
                            JSONArray listArr = dataObj.getJSONArray("Results");
                            // Page 1 clears and refills dataList, so a refresh drops rows the
                            // server no longer returns. Later pages go through checkAndWriteToArr
                            // instead of a plain add.
                            if (this.adapter.getThisPage() == 1) {
                                this.dataList.clear();
                                for (int i = 0; i < listArr.length(); i++)
                                    this.dataList.add(myFunc.jsonObjectToContentValues(listArr.getJSONObject(i)));
                            } else {
                                for (int i = 0; i < listArr.length(); i++)
                                    this.adapter.checkAndWriteToArr(this.dataList, myFunc.jsonObjectToContentValues(listArr.getJSONObject(i)));
                            }
                            this.adapter.setList(this.dataList);
                            this.adapter.setShowAssets(showAssets);
                            this.adapter.notifyDataSetChanged();
                        } else if (jsonObject.getInt("Code") == 202) {
                            this.user.clearUserDic();
                            this.user.checkLogin(this.fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                Log.e(TAG, "loadProjectCall: ", e);
            } finally {
                // Runs on every path, including error codes, empty replies and parse failures, so
                // neither the spinner nor the animation is left running.
                this.pullRefreshView.finishRefresh();
                this.loadingAnimationView.stopAnimation();
            }
        });
    }

}
