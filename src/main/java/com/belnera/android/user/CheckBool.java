/*
 * Shows a grid of candidate IDs the user may switch to, or the current ID once switching is no
 * longer allowed. loadData fetches the state from accounts/boolid_created_info into rowValue, and
 * drawMainView renders it; the refresh button and the grid item dialogs post to the refresh and
 * update scripts. Every reply goes through myHandler, and a 202 code clears the user and reopens
 * the login check. A successful update stores the new account info, marks the previous fragment
 * for refresh and closes this one after 500 ms.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckBool extends MyFragment {
    static final String TAG = "CheckBool";
    CheckBoolAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Latest state from the server; it stays null until a load or refresh succeeds, and both the
     * button dialog and drawMainView read it.
     */
    ContentValues rowValue = null;
    TextView button, boolIDTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_boolid, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must exist before the first load, because the load callback draws into the adapter
        // and the button.
        this.initView();
        loadData(true);
    }

    public void initView() {
        setNavigationTitle(getString(R.string.vip_center_id));
        setNavigationBackButton();

        adapter = new CheckBoolAdapter(myContext);
        // Tapping a grid item asks for confirmation with the ID as the title; only the right
        // button sends updateData for that ID.
        adapter.setOnItemClickListener(id -> {
            new CommonDialog
                    .Builder(myContext)
                    .setTitle(id)
                    .setLeftText(getString(R.string.t_cancel))
                    .setRightText(getString(R.string.vip_id_update_confirm))
                    .setListener(alertType -> {
                        if (alertType == CommonDialog.CLICK_POS_RIGHT) {
                            updateData(id);
                        }
                    }).show();
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(myContext, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        boolIDTV = (TextView) findViewById(R.id.BoolIDTV);
        button = (TextView) findViewById(R.id.Button);
        // The dialog shows today's remaining refreshes, e.g. TodayRefreshLimit 3 and
        // TodayRefreshCount 1 give 2.
        button.setOnClickListener(v -> {
            new CommonDialog
                    .Builder(myContext)
                    .setTitle(getString(R.string.vip_id_refresh_confirm))
                    .setContentText(getString(R.string.vip_id_refresh_confirm_detail, rowValue.getAsInteger("TodayRefreshLimit") - rowValue.getAsInteger("TodayRefreshCount")))
                    .setLeftText(getString(R.string.t_cancel))
                    .setRightText(getString(R.string.t_confirm))
                    .setCancelable(false)
                    .setListener(alertType -> {
                        if (alertType == CommonDialog.CLICK_POS_RIGHT) {
                            refreshData();
                        }
                    }).show();
        });
    }

    public void drawMainView() {
        // Nothing is drawn until rowValue has been loaded.
        if (rowValue == null) {
            return;
        }
        button.setEnabled(true);
        // IsAllowUpdate chooses between the selectable grid and a fixed display of
        // CurrentCustomBoolID with the button disabled.
        if (rowValue.getAsBoolean("IsAllowUpdate")) {
            try {
                JSONArray customBoolIDArr = new JSONArray(rowValue.getAsString("LastRefreshBoolIDArr"));
                List<String> customBoolIDList = myFunc.jsonArrToList(customBoolIDArr);
                // When the last refresh left no candidates and a refresh is still allowed today, a
                // refresh is started at once; its reply calls drawMainView again with the new
                // list.
                if (customBoolIDList.size() > 0) {
                    adapter.setData(customBoolIDList);
                    button.setEnabled(rowValue.getAsBoolean("TodayAllowRefresh"));
                } else {
                    if (rowValue.getAsBoolean("TodayAllowRefresh")) {
                        refreshData();
                    } else {
                        button.setEnabled(false);
                    }
                }
                button.setText(R.string.vip_id_refresh);
            } catch (Exception ignored) {
            }
        } else {
            boolIDTV.setVisibility(View.VISIBLE);
            boolIDTV.setText(getString(R.string.vip_id_current, rowValue.getAsString("CurrentCustomBoolID")));
            recyclerView.setVisibility(View.INVISIBLE);
            button.setEnabled(false);
            button.setText(R.string.t_modified_success);
        }
    }

    // 加载数据
    public void loadData(boolean loadingShow) {
        // Without a login no request is made and the loading animation is not started.
        if (!user.isLogin()) {
            return;
        }
        // loadingShow lets a caller load quietly; the callback stops the animation in either case.
        if (loadingShow) {
            loadingAnimationView.startAnimation();
        }
        try {
            ContentValues post = new ContentValues();
            post.put("ScriptPath", "accounts/boolid_created_info");
            apiRequest.post(post, "loadDataCall");
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces rowValue from Data and redraws on code 200; 202 clears the stored user and opens
     * the login check; other codes show the server's Msg.
     */
    public void loadDataCall(ContentValues input, final String result) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject getJson = new JSONObject(result);
                    if (getJson.has("Code")) {
                        int errcode = getJson.getInt("Code");
                        if (errcode == 200) {
                            if (getJson.has("Data")) {
                                rowValue = myFunc.jsonObjectToContentValues(getJson.getString("Data"));
                                drawMainView();
                            }
                        } else if (errcode == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(getJson.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "loadDataCall: ", e);
                }
            }
            // Stopped after every reply, including empty ones and parse failures, since it is
            // outside the try block.
            loadingAnimationView.stopAnimation();
        });
    }

    /**
     * Asks the server for a new candidate list; no loading animation is started for this request.
     */
    public void refreshData() {
        ContentValues post = new ContentValues();
        post.put("ScriptPath", "accounts/boolid_created_refresh");
        apiRequest.post(post, "refreshDataCall");
    }

    /**
     * Handles the reply the same way as loadDataCall, but leaves the loading animation alone
     * because refreshData never started it.
     */
    public void refreshDataCall(ContentValues input, final String result) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject getJson = new JSONObject(result);
                    if (getJson.has("Code")) {
                        int errcode = getJson.getInt("Code");
                        if (errcode == 200) {
                            if (getJson.has("Data")) {
                                rowValue = myFunc.jsonObjectToContentValues(getJson.getString("Data"));
                                drawMainView();
                            }
                        } else if (errcode == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(getJson.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "refreshDataCall: ", e);
                }
            }
        });
    }

    /**
     * Sends the chosen ID under NewBoolID; the reply is handled by updateDataCall.
     */
    public void updateData(String newBoolID) {
        ContentValues post = new ContentValues();
        post.put("ScriptPath", "accounts/boolid_created_update");
        post.put("NewBoolID", newBoolID);
        apiRequest.post(post, "updateDataCall");
    }

    public void updateDataCall(ContentValues input, final String result) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject getJson = new JSONObject(result);
                    if (getJson.has("Code")) {
                        int errcode = getJson.getInt("Code");
                        if (errcode == 200) {
                            if (getJson.has("Data")) {
                                JSONObject data = getJson.getJSONObject("Data");
                                // AccountInfo replaces the stored user data and CreatedInfo
                                // becomes the new rowValue, though the view is not redrawn because
                                // the fragment closes shortly.
                                user.writeUserDic(data.getJSONObject("AccountInfo"));
                                rowValue = myFunc.jsonObjectToContentValues(data.getJSONObject("CreatedInfo"));
                                ToastUtils.showShort(getString(R.string.t_change_success));
                                // Marks the fragment that opened this one so it reloads its data
                                // when shown again.
                                fromFragment.isNeedToRefresh = true;
                                // The 500 ms delay leaves the success toast visible before the
                                // fragment closes.
                                myHandler.postDelayed(this::closeFragment, 500);
                            }
                        } else if (errcode == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(getJson.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "updateDataCall: ", e);
                }
            }
        });
    }
}
