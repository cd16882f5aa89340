/*
 * Second step of binding an authenticator: the user enters the six-digit code made from the secret
 * passed in the arguments, the server checks it, and a dialog then collects an SMS or email code
 * before the final bind request. Each request goes through apiRequest.post with the name of its
 * callback method. Each callback posts its work onto myHandler before touching views or dialogs.
 * Both callbacks read the response the same way: Code 200 is success, 202 clears the stored user
 * and starts the login check, and any other code shows Msg as a toast.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.GoogleBindBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CodeBean;
import com.belnera.android.myui.dialog.MultiCodeDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleBind extends MyFragment implements View.OnClickListener {
    private GoogleBindBinding mBind;
    static final String TAG = "GoogleBind";

    /**
     * Stays empty when the arguments have no GoogleAuthSecret key, and is then sent as it is.
     */
    private String googleAuthSecret = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBind = GoogleBindBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("GoogleAuthSecret")) {
                googleAuthSecret = bundle.getString("GoogleAuthSecret");
            }
        }
        setNavigationTitle(getString(R.string.t212));
        setNavigationBackButton();
        initView();
    }

    private void initView() {
        mBind.tvPaste.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvPaste) {
            try {
                // Any exception while reading the clipboard or setting the text is swallowed, so
                // the field keeps its previous content.
                mBind.etGoogle.setText(ClipboardUtils.getText().toString());
            } catch (Exception ignored) {
            }
        } else if (id == R.id.btnNext) {
            hideKeyboard();
            // The trimmed input must be exactly six characters: "123456" goes on to verifyGoogle,
            // while " 12345 " trims to five characters and only shows the t19 toast.
            if (mBind.etGoogle.getText().toString().trim().length() != 6) {
                ToastUtils.showShort(R.string.t19);
                return;
            }
            verifyGoogle(mBind.etGoogle.getText().toString().trim());
        }
    }

    /**
     * 验证谷歌验证码接口
     *
     * @param googleAuthCode 谷歌验证
     */
    public void verifyGoogle(String googleAuthCode) {
        // verifyGoogleCall dismisses this loading dialog once the response arrives.
        showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/bind_verify_google_auth");
        data.put("GoogleAuthSecret", googleAuthSecret);
        data.put("GoogleAuthCode", googleAuthCode);
        apiRequest.post(data, "verifyGoogleCall");
    }

    public void verifyGoogleCall(final ContentValues data, final String response) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject resultData = new JSONObject(response);
                    if (resultData.has("Code")) {
                        if (resultData.getInt("Code") == 200) {
                            if (resultData.has("Data")) {
                                // The code dialog opens only when Data is true; a 200 with Data
                                // false or missing ends silently after the loading dialog has
                                // closed.
                                if (resultData.getBoolean("Data")) {
                                    String payType = "";
                                    // Users with a bound mobile get the SMSCode type and all
                                    // others get EmailCode; the chosen type is handed to
                                    // MultiCodeDialog.
                                    if (user.detail().getAsBoolean("IsBindMobile")) {
                                        payType = "SMSCode";
                                    } else {
                                        payType = "EmailCode";
                                    }
                                    new MultiCodeDialog(myContext, payType, (CodeBean code) -> {
                                        showLoadingDialog();
                                        // The secret and authenticator code are taken from the
                                        // data passed to this callback, not from the field or the
                                        // input box.
                                        bindGoogle(code.getSmsCode(), code.getEmailCode(), data.getAsString("GoogleAuthSecret"), data.getAsString("GoogleAuthCode"));
                                    }).show();
                                }
                            }
                        } else if (resultData.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(resultData.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "verifyGoogleCall: ", e);
                }
            }
        });
    }

    /**
     * 绑定谷歌验证
     *
     * @param googleAuthCode 谷歌验证
     */
    public void bindGoogle(String smsCode, String emailCode, String googleAuthSecret, String googleAuthCode) {
        // bindGoogleCall dismisses this loading dialog once the response arrives.
        showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/bind_google_auth");
        data.put("SMSCode", smsCode);
        data.put("EmailCode", emailCode);
        data.put("GoogleAuthSecret", googleAuthSecret);
        data.put("GoogleAuthCode", googleAuthCode);
        apiRequest.post(data, "bindGoogleCall");
    }

    public void bindGoogleCall(final ContentValues data, final String response) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject resultData = new JSONObject(response);
                    if (resultData.has("Code")) {
                        if (resultData.getInt("Code") == 200) {
                            ToastUtils.showShort(getString(R.string.t_bind_success));
                            // The Data object of the response replaces the stored user details
                            // before the screen is left.
                            user.writeUserDic(resultData.getJSONObject("Data"));
                            // After 500 ms the back stack is popped to SafeCenter.
                            myHandler.postDelayed(() -> {
                                popTo(SafeCenter.class);
                            }, 500);
                        } else if (resultData.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(resultData.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "bindGoogleCall: ", e);
                }
            }
        });
    }
}
