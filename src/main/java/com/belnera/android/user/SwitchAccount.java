/*
 * Lists the saved accounts and lets the user switch to one or remove one. initData rebuilds the
 * list from SwitchAccountUtil and appends an "Add" row, and initView wires a new adapter with tap
 * and long-press handlers. A tap on another account writes it as the current user dictionary, then
 * loadUserData posts accounts/info. refreshUserInfoCall stores the returned data as a saved
 * account, writes the user dictionary and, 500 ms later, logs into IM. A long press on any account
 * other than the current one asks for confirmation, removes it and rebuilds the list.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myview.WrapRecyclerView;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.NimUserPreferences;
import com.belnera.android.utils.SwitchAccountUtil;
import com.belnera.android.utils.UserUtils;
import com.netease.nim.uikit.MmkvUtilKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchAccount extends MyFragment {
    static final String TAG = "SwitchAccount";
    SwitchAccountAdapter adapter;
    List<ContentValues> accountList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.switch_account, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData below replaces this list with a fresh one from SwitchAccountUtil on every call.
        if (isFirstStart) {
            accountList = new ArrayList<>();
        }
        setNavigationTitle(getString(R.string.switch_account));
        setNavigationBackButton();
        initData();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        if (isTrueVisible()) {
            // The list is rebuilt whenever this fragment becomes visible again through the back
            // stack, so accounts added on the login screen show up.
            initData();
        }
    }

    public void initData() {
        try {
            SwitchAccountUtil util = new SwitchAccountUtil();
            // The "Add" row is appended last, so the positions of the real accounts match their
            // order in this list.
            accountList = util.getAllAccount();
            ContentValues addMap = new ContentValues();
            addMap.put("Type", "Add");
            accountList.add(addMap);
            // initView creates a new adapter each time, so each reload replaces the adapter with
            // one built on the new list.
            initView();
        } catch (Exception e) {
            Log.e(TAG, "initData: ", e);
        }
    }

    private void initView() {
        WrapRecyclerView listView = (WrapRecyclerView) findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(myContext));
        adapter = new SwitchAccountAdapter(accountList);
        listView.setAdapter(adapter);

        //短按 切换用户
        listView.setOnItemClickListener((parent, position) -> {
            // The position indexes the adapter's own list, which includes the trailing "Add" row.
            ContentValues item = adapter.getList().get(position);
            ContentValues currentUser = user.detail();
            // The "Add" row is recognised only by its Type key, so a real account needs no Type
            // value of "Add".
            if (item.containsKey("Type") && item.getAsString("Type").equals("Add")) {
                //添加账号
                startFragment(new UserLogin());
            } else {
                //切换用户
                if (!item.getAsInteger("ID").equals(currentUser.getAsInteger("ID"))) {
                    showLoadingDialog();
                    // The chosen account's stored data becomes the user dictionary before
                    // loadUserData posts the refresh.
                    user.onlyWriteUserDic(myFunc.contentValuesToJSONObject(item));
                    loadUserData();
                }
            }
        });

        //长按 删除账号
        listView.setOnItemLongClickListener((parent, position) -> {
            ContentValues item = adapter.getList().get(position);
            ContentValues currentUser = user.detail();
            // Long-pressing the "Add" row or the current account does nothing.
            if (!item.containsKey("Type") || !item.getAsString("Type").equals("Add")) {
                //删除账号
                if (!item.getAsInteger("ID").equals(currentUser.getAsInteger("ID"))) {
                    new CommonDialog.Builder(myContext)
                            .setTitle(getString(R.string.my_del_account))
                            .setLeftText(getString(R.string.t_cancel))
                            .setRightText(getString(R.string.t_confirm))
                            .setCancelable(false)
                            .setListener(pos -> {
                                // Only the right button removes the account. Any other value
                                // leaves the list unchanged.
                                if (pos == CommonDialog.CLICK_POS_RIGHT) {
                                    SwitchAccountUtil util = new SwitchAccountUtil();
                                    // The adapter position is passed as the index, which works
                                    // because the "Add" row after the accounts shifts no earlier
                                    // position.
                                    util.removeAccountByIndex(position);
                                    // Rebuilds the list and adapter so the removed row disappears.
                                    initData();
                                }
                            })
                            .show();
                }
            }
        });
    }

    public void loadUserData() {
        ContentValues myMap = new ContentValues();
        myMap.put("ScriptPath", "accounts/info");
        // The response handler is named by string, so this name must stay in step with
        // refreshUserInfoCall.
        apiRequest.post(myMap, "refreshUserInfoCall");
    }

    public void refreshUserInfoCall(ContentValues myMap, String result) {
        // Hands the work to myHandler before any dialog or toast is touched, and dismisses the
        // loading dialog whatever the result.
        myHandler.post(() -> {
            dismissDialog();
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) { //操作成功
                            if (jsonObject.has("Data")) {
                                ToastUtils.showShort(R.string.my_switch_account_success);
                                JSONObject jsonData = myFunc.getJsonObject(jsonObject, "Data");
                                // The Token from the request map is copied into Data so the saved
                                // account keeps it.
                                jsonData.put("Token", myMap.getAsString("Token"));
                                SwitchAccountUtil util = new SwitchAccountUtil();
                                util.addAccount(myFunc.jsonObjectToContentValues(jsonData));
                                myHandler.postDelayed(() -> {
                                    // The flag is set before writeUserDic runs.
                                    MmkvUtilKt.getMmkv().putBoolean("IgnoreThisPinUnlock", true);
                                    user.writeUserDic(jsonData, true);
                                    //登录IM
                                    if (user.nimLoginInfo() != null) {
                                        NimUIKit.login(user.nimLoginInfo(), new RequestCallback<LoginInfo>() {

                                            @Override
                                            public void onSuccess(LoginInfo param) {
                                                // On success the IM token and account id are stored,
                                                // and notifications follow the saved preference.
                                                UserUtils.INSTANCE.setNimToken(param.getToken());
                                                ImCache.setAccount(user.getNimAccId());
                                                // 初始化消息提醒
                                                NIMClient.toggleNotification(NimUserPreferences.getNotificationToggle());
                                            }

                                            @Override
                                            public void onFailed(int code) {

                                            }

                                            @Override
                                            public void onException(Throwable exception) {

                                            }
                                        });
                                    }
                                }, 500);
                            }
                        } else if (code == 202 || (!myMap.containsKey("Token") || myMap.getAsString("Token").equals(""))) {
                            //未登录
                            user.clearUserDic();
                            // Reached for code 202, or for any other non-200 code when the request
                            // map has no Token or an empty one. For example, code 500 with no
                            // Token logs the user out instead of showing Msg.
                            user.checkLogin(fragmentManager);
                        } else {
                            // Only a non-200 code other than 202, with a non-empty Token, shows
                            // the server's message.
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the dialog has already been dismissed.
                Log.e(TAG, "refreshUserInfoCall: ", e);
            }
        });
    }
}
