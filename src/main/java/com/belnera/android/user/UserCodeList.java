/*
 * Shows the signed-in account's exchange codes as a paged list with pull-to-refresh and
 * load-on-scroll. initView attaches the list to an adapter that is built once in
 * onActivityCreated, then after a delay calls loadData for page 1 of
 * accounts_exchange_code/search. The reply reaches loadDataCall on myHandler. That method stores
 * the page record on the adapter, replaces the rows for page 1 or merges later pages through the
 * adapter, and redraws. dataList is shared with the adapter, so edits to it appear after
 * notifyDataSetChanged.
 */
package com.belnera.android.user;

import android.annotation.SuppressLint;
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

public class UserCodeList extends MyFragment {
    static final String TAG = "UserCodeList";
    PullRefreshView pullRefreshView = null;
    private List<ContentValues> dataList = null;
    private UserCodeListAdapter adapter = null;
    Boolean showAssets;
    @SuppressLint({"NotifyDataSetChanged", "InflateParams"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_code_list, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter are created only on the first start, so coming back to this
        // fragment keeps the rows already loaded instead of starting empty.
        if (isFirstStart){
            dataList = new ArrayList<>();
            adapter = new UserCodeListAdapter(myContext, dataList);
        }
        showAssets = MmkvUtilKt.isShowAssets();
        initView();
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        if (isTrueVisible()){
            // Redraws only when the fragment is truly visible and rows exist, for example after a
            // screen pushed on top is popped.
            if (dataList.size() > 0){
                adapter.setShowAssets(showAssets);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @SuppressLint("WrongConstant")
    public void initView(){
        setNavigationTitle(getString(R.string.vip_qy));
        setNavigationBackButton();
        pullRefreshView = (PullRefreshView) findViewById(R.id.PullRefreshView);
        ListView lv = (ListView) pullRefreshView.findViewById(R.id.ListView);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for the next page once the last row is on screen. With 10 rows,
                // firstVisibleItem 6 and visibleItemCount 4 give 10 >= 10, so loadNextPage runs if
                // the adapter reports another page. A list of one row or fewer never triggers it.
                if (totalItemCount > 1){
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        if (adapter.hasNextPage()){
                            loadNextPage();
                        }
                    }
                }
            }
        });
        ///下拉刷新
        pullRefreshView.setRefreshListener(v -> myHandler.postDelayed(() -> refreshProject(), 200));
        ///延迟加载数据
        myHandler.postDelayed(() -> loadData(1), 500);
    }

    public void refreshProject(){
        try {
            // With no connection the spinner is stopped here, because no reply will arrive to stop
            // it in loadDataCall's finally block.
            if (!myFunc.isEnableInternet(myContext)){
                ToastUtils.showShort(R.string.t_network_no_fail);
                if (pullRefreshView!=null){
                    pullRefreshView.finishRefresh();
                }
            }else{
                loadData(1);
            }
        } catch (Exception ignored) {
        }
    }
    public void loadNextPage(){
        try {
            if (adapter.hasNextPage()){
                loadData(adapter.getNextPage());
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Starts the loading animation and requests the given page with 10 rows per page; loadDataCall
     * stops the animation.
     */
    public void loadData(int page){
        loadingAnimationView.startAnimation();
        ContentValues params = new ContentValues();
        params.put("ScriptPath", "accounts_exchange_code/search");
        params.put("Page", page);
        params.put("PageSize", 10);
        // The second argument names loadDataCall, the method below that receives the reply string.
        apiRequest.post(params, "loadDataCall");
    }
    @SuppressLint("NotifyDataSetChanged")
    public void loadDataCall(ContentValues params, String string){
        // The reply is handled on myHandler, so list and view updates run on the handler's thread
        // rather than on the request's.
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(string)){
                    JSONObject response = new JSONObject(string);
                    if (response.has("Code")){
                        if (response.getInt("Code")==200){
                            JSONObject jsonData = myFunc.getJsonObject(response, "Data");
                            // The ResultPage record is stored on the adapter before getThisPage is
                            // read, so the branch below follows the page in this reply.
                            adapter.pageArr = myFunc.jsonObjectToContentValues(jsonData.getJSONObject("ResultPage"));
                            JSONArray resultD = jsonData.getJSONArray("Results");
                            // Page 1 clears and refills dataList, which is how pull-to-refresh
                            // drops old rows. Later pages pass each item through
                            // checkAndWriteToArr instead of a plain add.
                            if (adapter.getThisPage()==1){
                                dataList.clear();
                                for (int i =0; i<resultD.length(); i++){
                                    JSONObject object = resultD.getJSONObject(i);
                                    ContentValues item = myFunc.jsonObjectToContentValues(object);
                                    dataList.add(item);
                                }
                            }else{
                                for (int i =0; i<resultD.length(); i++){
                                    JSONObject object = resultD.getJSONObject(i);
                                    ContentValues item = myFunc.jsonObjectToContentValues(object);
                                    adapter.checkAndWriteToArr(dataList, item);
                                }
                            }
                            adapter.setList(dataList);
                            adapter.setShowAssets(showAssets);
                            adapter.notifyDataSetChanged();
                        }else if (response.getInt("Code")==202){
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        }else{
                            ToastUtils.showShort(response.getString("Msg"));
                        }
                    }
                }else{
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                Log.e(TAG, "loadDataCall: ", e);
            }finally {
                // Runs on every outcome, parse errors included, so both the pull spinner and the
                // loading animation stop.
                pullRefreshView.finishRefresh();
                loadingAnimationView.stopAnimation();
            }
        });
    }
}
