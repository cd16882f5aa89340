/*
 * Runs the first step of binding an email address: it validates the address typed by the user,
 * asks the server whether it may be bound, and if so asks the server to send it a code. Control
 * passes from onClick to emailCheck, then emailCheckCall, then sendEmail, then sendEmailCall, and
 * ends by opening BindEmail with the address as its "Email" argument. Each request is posted
 * through apiRequest with the name of its reply method. Each reply is handled inside
 * myHandler.post, which first dismisses the loading dialog that the request opened.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.BindEmailCheckBinding;
import com.belnera.android.myui.MyFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 【绑定邮箱】给新邮箱发送验证码
 */

public class BindEmailCheck extends MyFragment implements View.OnClickListener {
    static final String TAG = "BindEmailCheck";

    private BindEmailCheckBinding mBind;

    public BindEmailCheck() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = BindEmailCheckBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    public void initView() {
        setNavigationTitle(getString(R.string.safe_email_bind));
        setNavigationBackButton();
        // Only btnNext is registered with this listener, so onClick only acts on that id.
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            String newEmail = mBind.etEmail.getText().toString().trim();
            // The trimmed text must pass RegexUtils.isEmail. An empty or malformed entry shows
            // t208, and no request is sent.
            if (RegexUtils.isEmail(newEmail)) {
                emailCheck(newEmail);
            } else {
                ToastUtils.showShort(R.string.t208);
            }
        }
    }

    public void emailCheck(String newEmail) {
        showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/bind_email_check");
        data.put("Email", newEmail);
        // "emailCheckCall" is the name of the reply handler below, which receives both this
        // request's data and the server's result string.
        apiRequest.post(data, "emailCheckCall");
    }

    public void emailCheckCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            // An empty result is not parsed and shows no message. The dialog has already been
            // dismissed above, so the screen stays usable.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        // Code 200 with Data true lets the flow continue. Code 200 with Data
                        // false, or any code other than 202, shows the server's Msg. A reply
                        // without "Code" does nothing.
                        if (json.getInt("Code") == 200) {
                            if (json.getBoolean("Data")) {
                                // The address is read from the echoed request values, not from
                                // etEmail, so text edited after tapping next is not used.
                                sendEmail(data.getAsString("Email"));
                            } else {
                                ToastUtils.showShort(json.getString("Msg"));
                            }
                        } else if (json.getInt("Code") == 202) {
                            // Code 202 clears the stored user data and starts the login check on
                            // the fragment manager.
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "emailCheckCall: ", e);
                }
            }
        });
    }

    public void sendEmail(String newEmail) {
        try {
            showLoadingDialog();
            ContentValues data = new ContentValues();
            data.put("ScriptPath", "email/send");
            data.put("Email", newEmail);
            apiRequest.post(data, "sendEmailCall");
        } catch (Exception ignored) {
        }
    }

    public void sendEmailCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            Bundle bundle = new Bundle();
                            // BindEmail receives the address under the "Email" key.
                            bundle.putString("Email", data.getAsString("Email"));
                            startFragment(new BindEmail(), bundle);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sendEmailCall: ", e);
                }
            } else {
                // Unlike emailCheckCall, an empty reply here shows the network-failure toast.
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }
}
