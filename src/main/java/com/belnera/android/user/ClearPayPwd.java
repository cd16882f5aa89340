/*
 * Clears the logged-in user's payment password in three steps. An email code is sent when the
 * screen opens, the code typed into etCode is checked with the server, and then a Google
 * Authenticator or SMS code is asked for before the clear request is submitted. Each request goes
 * through apiRequest.post with the name of the callback method below that takes its response. Each
 * callback posts its work to myHandler before touching views. A 60-second countdown on the resend
 * button is kept in mTimer and in static fields of CountDownTimer.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.ClearPayPwdBinding;
import com.belnera.android.mode.CountDownTimer;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.InputCodeDialog;
import com.belnera.android.myview.MyColorString;
import com.netease.nim.uikit.MmkvUtilKt;

import org.json.JSONObject;

public class ClearPayPwd extends MyFragment {

    static final String TAG = "ClearPayPwd";

    private com.belnera.android.databinding.ClearPayPwdBinding mBind;

    /**
     * User details read at setup. They supply the Email sent with each code request and the
     * IsBindGoogleAuth flag that picks the second-factor dialog.
     */
    ContentValues rowUser;
    /**
     * Resend countdown for btnGetCode. It is null when no countdown is held, and it is cancelled
     * and cleared on destroy or after a successful clear.
     */
    CountDownTimer mTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = ClearPayPwdBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setNavigationTitle(getString(R.string.safe_password_reset));
        setNavigationBackButton();

        initView();
    }

    public void initView() {

        // Without a login, no listener is wired up and rowUser stays unset, so this screen sends
        // no request.
        if (!user.isLogin()) {
            return;
        }

        rowUser = user.detail();

        mBind.btnGetCode.setOnClickListener(view ->
                getEmailCodeBtnClick());

        // Checking starts on its own once the code field reports the input as complete, and the
        // keyboard is hidden first.
        mBind.etCode.setOnTextChangeListener((code, complete) -> {
            if (complete) {
                hiddenKeyboard();
                verifyEmailCode(code);
            }
        });

        mBind.etCode.setOnFocusChangeListener((view, isFocus) -> {
            if (!isFocus) {
                /*失去焦点隐藏*/
                InputMethodManager inputMethodManager = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mBind.etCode.getWindowToken(), 0);
            }
        });

        /*显示电子邮箱*/
        MyColorString myColorString = new MyColorString();
        // The tip reads the first string, then the user's email in the title color, then the
        // second string.
        myColorString.append(getString(R.string.login_send_email_1));
        myColorString.append(rowUser.getAsString("Email"), getResources().getColor(R.color.titleColor));
        myColorString.append(getString(R.string.login_send_email_2));
        ((TextView) findViewById(R.id.TipTV)).setText(myColorString.getString());

        // A code is requested as soon as the screen is set up, without a tap on the button.
        getEmailCodeBtnClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        /*释放倒计时*/
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initCountDownTimer() {
        // A full 60000 ms countdown is used on first entry, or when at least a minute has passed
        // since CountDownTimer.curMillis. Otherwise only the rest of that minute runs. For
        // example, if curMillis is 20 s in the past, 60000 + curMillis - now gives 40000 ms.
        if (CountDownTimer.FLAG_FIRST_IN || CountDownTimer.curMillis + 60000 <= System.currentTimeMillis()) {
            setCountDownTimer(60000);
            mTimer.timerStart(true);
        } else {
            setCountDownTimer(CountDownTimer.curMillis + 60000 - System.currentTimeMillis());
            mTimer.timerStart(false);
        }
    }

    private void setCountDownTimer(long times) {
        // A timer is only built when none exists, so calling this while mTimer is set keeps the
        // old timer and ignores times.
        if (mTimer == null) {
            mTimer = new CountDownTimer(times, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBind.btnGetCode.setEnabled(false);
                    mBind.btnGetCode.setTextColor(0xffBBBBBB);
                    // The label shows whole seconds left by integer division, so 42999 ms shows as
                    // "(42s)".
                    mBind.btnGetCode.setText(getString(R.string.login_resend) + "(" + (millisUntilFinished / 1000) + "s)");
                }

                @Override
                public void onFinish() {
                    mBind.btnGetCode.setEnabled(true);
                    mBind.btnGetCode.setTextColor(myContext.getResources().getColor(R.color.greenColor));
                    mBind.btnGetCode.setText(getString(R.string.login_resend));
                    // When a shortened countdown finishes, it is replaced by a new, unstarted
                    // 60000 ms timer. mTimer must be set to null first, because setCountDownTimer
                    // keeps any timer that already exists.
                    if (times != 60000) {
                        mTimer = null; setCountDownTimer(60000);
                    }
                }
            };
        }
    }

    public void hiddenKeyboard() {

        InputMethodManager inputMethodManager = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBind.etCode.getWindowToken(), 0);
        // Clearing focus also fires the focus listener set in initView, which hides the keyboard
        // again.
        mBind.etCode.clearFocus();

    }

    public void getEmailCodeBtnClick() {

        try {
            ContentValues rows = new ContentValues();
            rows.put("ScriptPath", "email/send");

            rows.put("Email", rowUser.getAsString("Email"));

            // The animation started here is stopped in sendCall, whose name is the second argument
            // of post and which receives the response.
            loadingAnimationView.startAnimation();
            apiRequest.post(rows, "sendCall");
        } catch (Exception ex) {
        }
    }

    /* 发送验证码的 API 回调 */
    public void sendCall(ContentValues values, String json) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();

            try {
                String Msg;
                JSONObject JO;

                // An empty response counts as a network failure. A response without a Code key is
                // ignored, and any code other than 200 shows the server's Msg. The same pattern is
                // used in all three callbacks.
                if (!TextUtils.isEmpty(json)) {
                    JO = new JSONObject(json);

                    if (JO.has("Code")) {

                        if (JO.getInt("Code") == 200) {

                            /*成功*/
                            initCountDownTimer();
                            // A successful send starts the resend countdown, which keeps
                            // btnGetCode disabled until it ends.
                            mTimer.timerStart(true);

                        } else {
                            Msg = JO.getString("Msg");
                            ToastUtils.showShort(Msg);
                        }
                    }


                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }


            } catch (Exception ex) {
                Log.e(TAG, "sendCall: ", ex);
            }
        });
    }

    /*验证验证码是否输入正确*/
    public void verifyEmailCode(String EmailCode) {
        try {
            ContentValues rows = new ContentValues();
            rows.put("ScriptPath", "email/verify");

            // The email code checked here is sent again with the clear request once this check
            // passes.
            rows.put("Email", rowUser.getAsString("Email"));
            rows.put("EmailCode", EmailCode);

            loadingAnimationView.startAnimation();
            apiRequest.post(rows, "verifyEmailCodeCall");
        } catch (Exception ex) {
        }
    }

    /* 验证验证码的 API 回调 */
    public void verifyEmailCodeCall(ContentValues values, String json) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();

            try {
                String Msg;
                JSONObject JO;

                if (!TextUtils.isEmpty(json)) {
                    JO = new JSONObject(json);

                    if (JO.has("Code")) {

                        if (JO.getInt("Code") == 200) {

                            /*成功*/

                            String EmailCode = values.getAsString("EmailCode");
                            // values holds the request rows built in verifyEmailCode, so the
                            // checked code is read back from them and not from the input field.
                            showInputCode(EmailCode);


                        } else {
                            Msg = JO.getString("Msg");
                            ToastUtils.showShort(Msg);
                        }
                    }


                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }


            } catch (Exception ex) {
                Log.e(TAG, "verifyEmailCodeCall: ", ex);
            }
        });
    }

    /* 弹出谷歌验证码或短信验证码的输入框 */
    private void showInputCode(String Code) {

        // Users with Google Authenticator bound are asked for that code, and all others get the
        // SMS code dialog. Whichever code is not used is sent as an empty string.
        boolean IsGoogleAuth = rowUser.getAsBoolean("IsBindGoogleAuth");

        if (IsGoogleAuth) {

            InputCodeDialog inputDialog = new InputCodeDialog(myContext, InputCodeDialog.InputType.GOOGLEAUTH, code ->
                    submit(Code, "", code));

            inputDialog.show();
        } else {

            InputCodeDialog inputDialog = new InputCodeDialog(myContext, InputCodeDialog.InputType.SMSCODE, code ->
                    submit(Code, code, ""));

            inputDialog.show();

        }
    }

    ///* 提交 API */
    public void submit(String EmailCode, String SMSCode, String GoogleAuthCode) {
        try {
            ContentValues rows = new ContentValues();
            rows.put("ScriptPath", "accounts/clear_pay_password");

            rows.put("EmailCode", EmailCode);
            rows.put("SMSCode", SMSCode);
            rows.put("GoogleAuthCode", GoogleAuthCode);

            loadingAnimationView.startAnimation();
            apiRequest.post(rows, "submitCall");
        } catch (Exception ex) {
        }
    }

    /* 清除安全密码的 API 回调 */
    public void submitCall(ContentValues values, String json) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();

            try {
                String Msg;
                JSONObject JO;

                if (!TextUtils.isEmpty(json)) {
                    JO = new JSONObject(json);

                    if (JO.has("Code")) {

                        if (JO.getInt("Code") == 200) {

                            // Setting FLAG_FIRST_IN makes the next initCountDownTimer start a
                            // fresh 60000 ms countdown instead of resuming the old one.
                            CountDownTimer.FLAG_FIRST_IN = true;
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }

                            MmkvUtilKt.setCheckPayPwd(false);

                            // Any UserLoginVerifyPayPwd fragment still in the manager is removed.
                            // commitAllowingStateLoss lets this commit go through even after the
                            // state has been saved.
                            if (fragmentManager.findFragmentByTag("UserLoginVerifyPayPwd") != null) {
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.remove(fragmentManager.findFragmentByTag("UserLoginVerifyPayPwd"));
                                fragmentTransaction.commitAllowingStateLoss();
                            }

                            closeFragment();
                            /*成功*/
                            JSONObject Data = myFunc.getJsonObject(JO, "Data");
                            // The screen is closed first, and then the returned Data is written to
                            // the user record.
                            user.writeUserDic(Data, fragmentManager);

                        } else {
                            Msg = JO.getString("Msg");
                            ToastUtils.showShort(Msg);
                        }
                    }


                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }


            } catch (Exception ex) {
                Log.e(TAG, "submitCall: ", ex);
            }
        });
    }

}
