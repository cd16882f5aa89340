/*
 * Paged list of notices with pull-to-refresh, load-on-scroll and a "mark all read" action.
 * loadMessage posts a search request for one page, and the API layer calls loadMessageCall with
 * the response. On myHandler, loadMessageCall stores the page info in the adapter, replaces
 * dataList for page 1 or merges into it for later pages, and refreshes the list. Tapping a row
 * opens NoticeDetail with that row serialized to JSON. When NoticeDetail marks the row read, the
 * flag it sets makes this fragment reload page 1 on the next back-stack change.
 */
package com.belnera.android.msg;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myview.PullRefreshView;
import com.belnera.android.nim.event.UnReadEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeList extends MyFragment {

    static final String TAG = "NoticeList";

    PullRefreshView pullRefreshView = null;
    /**
     * Shared with the adapter: the adapter is built on this list, and setList hands the same list
     * back after each load.
     */
    private List<ContentValues> dataList = null;
    private NoticeListAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notice_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list, adapter and broadcast registration are created only on a first start; later
        // calls reuse them, so rows survive view recreation and registerBroadcast is not called
        // again.
        if (this.isFirstStart) {
            this.dataList = new ArrayList<>();
            this.adapter = new NoticeListAdapter(myContext, dataList);
            this.registerBroadcast();
        }

        this.setNavigationTitle(getString(R.string.notice_list));
        this.setNavigationBackButton();

        //清除全部已读
        ImageView rightImgBtn = (ImageView) this.findViewById(R.id.PageRightImgBtn);
        rightImgBtn.setImageResource(R.mipmap.nim_ic_notice_clear);
        rightImgBtn.setVisibility(View.VISIBLE);
        // The confirmation dialog calls loadAllRead only when the right (confirm) button is
        // pressed; any other result does nothing.
        rightImgBtn.setOnClickListener(v -> new CommonDialog.Builder(myContext)
                .setTitle(getString(R.string.notice_tip))
                .setContentText(getString(R.string.notice_allRead))
                .setLeftText(getString(R.string.t_cancel))
                .setRightText(getString(R.string.t_confirm))
                .setListener(result -> {
                    //确认按钮
                    if (result == CommonDialog.CLICK_POS_RIGHT) {
                        loadAllRead();
                    }
                })
                .show());

        //列表
        pullRefreshView = (PullRefreshView) this.findViewById(R.id.PullRefreshView);
        ListView listView = (ListView) pullRefreshView.findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //最后一条显示时，加载下一页
                if (totalItemCount > 1 && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    if (adapter.hasNextPage()) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ContentValues rowData = adapter.getItem(position);
            if (rowData != null) {
                Bundle dataInfo = new Bundle();
                dataInfo.putString("Message", myFunc.contentValuesToJSONObject(rowData).toString());
                startFragment(new NoticeDetail(), dataInfo);
            }
        });
        pullRefreshView.setRefreshListener(v -> myHandler.postDelayed(this::refreshMessage, 200));

        //自动加载
        myHandler.postDelayed(() -> loadMessage(1), 500);
    }//onActivityCreated

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // Reloads only while this fragment is visible, the flag was set, and rows already exist;
        // the flag is cleared first, so one set flag causes one reload.
        if (this.isTrueVisible() && isNeedToRefresh && dataList.size() > 0) {
            isNeedToRefresh = false;
            loadMessage(1);
        }
    }//onFragmentManagerBackStackChanged

    @Override
    protected void receiveBroadcastSystemMessageReply(Context context, Intent intent) {
        super.receiveBroadcastSystemMessageReply(context, intent);
        // Any system-message reply broadcast goes through refreshMessage, so it either reloads
        // page 1 or shows the no-network toast.
        refreshMessage();
    }//receiveBroadcast

    /**
     * Without network no request is sent, so no callback will stop the pull-refresh spinner; it is
     * finished here instead.
     */
    public void refreshMessage() {
        try {
            if (myFunc.isEnableInternet(myContext)) {
                loadMessage(1);
            } else {
                ToastUtils.showShort(R.string.t_network_no_fail);
                if (pullRefreshView != null) {
                    pullRefreshView.finishRefresh();
                }
            }
        } catch (Exception e) {
        }
    }//refreshMessage

    public void loadNextPage() {
        try {
            if (adapter.hasNextPage()) {
                loadMessage(adapter.getNextPage());
            }
        } catch (Exception e) {
        }
    }//loadNextPage

    /**
     * Only page 1 starts the loading animation. Every page is requested with PageSize 10 and the
     * InStatus filter, and the response is routed to loadMessageCall by name.
     */
    public void loadMessage(int toPage) {
        if (toPage == 1) {
            loadingAnimationView.startAnimation();
        }
        ContentValues postData = new ContentValues();
        postData.put("ScriptPath", "notice/search");
        postData.put("Page", toPage);
        postData.put("PageSize", 10);
        postData.put("InStatus", "1,2");
        apiRequest.post(postData, "loadMessageCall");
    }//loadMessage

    public void loadMessageCall(ContentValues result, String responseStr) {
        // All handling is posted to myHandler, so the adapter and dataList change on that
        // handler's thread rather than on the caller's thread.
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(responseStr)) {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            JSONObject jsonData = myFunc.getJsonObject(jsonObject, "Data");
                            // pageArr is replaced with this response's ResultPage before the rows
                            // are processed, so getThisPage below reports the page the server
                            // returned.
                            adapter.pageArr = myFunc.jsonObjectToContentValues(jsonData.getJSONObject("ResultPage"));

                            JSONArray messageList = jsonData.getJSONArray("Results");
                            // Page 1 replaces every row, as a refresh does; any other page goes
                            // through checkAndWriteToArr into the existing list.
                            if (adapter.getThisPage() == 1) {
                                this.dataList.clear();
                                for (int i = 0; i < messageList.length(); i++) {
                                    dataList.add(myFunc.jsonObjectToContentValues(messageList.getJSONObject(i)));
                                }
                            } else {
                                for (int i = 0; i < messageList.length(); i++) {
                                    adapter.checkAndWriteToArr(dataList, myFunc.jsonObjectToContentValues(messageList.getJSONObject(i)));
                                }
                            }

                            //加载数据
                            adapter.setList(dataList);
                            adapter.notifyDataSetChanged();
                        } else if (jsonObject.getInt("Code") == 202) {
                            //未登录/登录过期
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            // Any other code shows the server's Msg; a response without Code
                            // changes nothing except stopping the animations in finally.
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                Log.e(TAG, "loadMessageCall: ", e);
            } finally {
                //停止动画
                loadingAnimationView.stopAnimation();
                pullRefreshView.finishRefresh();
            }
        });
    }//loadMessageCall

    /**
     * Asks the server to mark every notice read; the result is routed to loadAllReadCall by name.
     */
    public void loadAllRead() {
        ContentValues postData = new ContentValues();
        postData.put("ScriptPath", "notice/all_read");
        apiRequest.post(postData, "loadAllReadCall");
    }//loadAllRead

    public void loadAllReadCall(ContentValues result, String responseStr) {
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(responseStr)) {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.has("Code")) {
                        // Only Code 200 posts the unread event and reloads page 1, so the rows
                        // pick up their new read state; other codes are ignored without a message.
                        if (jsonObject.getInt("Code") == 200) {
                            //同步未读数
                            EventBus.getDefault().post(new UnReadEvent(0, 2));

                            //重新加载
                            loadMessage(1);
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                Log.e(TAG, "loadAllReadCall: ", e);
            }
        });
    }//loadAllReadCall
}
