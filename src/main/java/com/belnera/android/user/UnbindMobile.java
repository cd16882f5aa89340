/*
 * Unbinds the user's mobile number after three checks: an email code, then SMS and Google
 * Authenticator codes. Opening the screen sends an email code at once. Once the server accepts, a
 * countdown disables the resend button for up to 60 seconds, resuming from the static
 * CountDownTimer.curMillis if a recent send is still running. A complete code entry triggers
 * verifyEmailCode; on success showInputCode collects the other two codes and submit posts
 * everything. Each request names its *Call handler by string, and the handler does its work on
 * myHandler.
 */
package com.belnera.android.user;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.UnbindMobileBinding;
import com.belnera.android.mode.CountDownTimer;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.MultiCodeDialog;
import com.belnera.android.myview.MyColorString;

import org.json.JSONObject;

public class UnbindMobile extends MyFragment {
    static final String TAG = "UnbindMobile";
    ContentValues rowUser;
    CountDownTimer mTimer;
    private UnbindMobileBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UnbindMobileBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.safe_unbind_mobile));
        setNavigationBackButton();
        initView();
    }

    public void initView() {
        // When no user is logged in the method returns early: rowUser stays null, no listeners are
        // set and no code is sent.
        if (!user.isLogin()) {
            return;
        }
        rowUser = user.detail();
        mBind.btnGetCode.setOnClickListener(v -> getEmailCodeBtnClick());
        mBind.etCode.setOnTextChangeListener((input, isComplete) -> {
            if (isComplete) {
                //关闭键盘
                hiddenKeyboard();
                //验证邮箱验证码
                verifyEmailCode(input);
            }
        });
        mBind.etCode.setOnFocusChangeListener((v1, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager inputMethodManager = (InputMethodManager) myContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mBind.etCode.getWindowToken(), 0);
            }
        });
        MyColorString myColorString = new MyColorString();
        myColorString.append(getString(R.string.login_send_email_1));
        // The email address is shown in titleColor between the two parts of the hint text.
        myColorString.append(rowUser.getAsString("Email"), getResources().getColor(R.color.titleColor));
        myColorString.append(getString(R.string.login_send_email_2));
        TextView tipTextView = (TextView) findViewById(R.id.TipTV);
        tipTextView.setText(myColorString.getString());
        // The first email code is requested as soon as the screen opens.
        getEmailCodeBtnClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops further ticks and finishes from touching views of a
        // destroyed fragment.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initCountDownTimer() {
        // A send within the last 60 s resumes the remaining time. For example, if curMillis is 20
        // s old, the timer runs for 40,000 ms and starts with false; otherwise a full 60 s timer
        // starts with true.
        if (!CountDownTimer.FLAG_FIRST_IN && CountDownTimer.curMillis + 60 * 1000 > System.currentTimeMillis()) {
            setCountDownTimer(CountDownTimer.curMillis + 60 * 1000 - System.currentTimeMillis());
            mTimer.timerStart(false);
        } else {
            setCountDownTimer(60 * 1000);
            mTimer.timerStart(true);
        }
    }

    private void setCountDownTimer(final long countDownTime) {
        // A timer is only created when none exists, so the countdownTime of a later call is
        // ignored while mTimer is set.
        if (mTimer == null) {
            mTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBind.btnGetCode.setEnabled(false);
                    mBind.btnGetCode.setTextColor(0xFFBBBBBB);
                    // Integer division floors the seconds: 42,500 ms left shows "(42s)".
                    mBind.btnGetCode.setText(getString(R.string.login_resend) + "(" + (millisUntilFinished / 1000) + "s)");
                }

                @Override
                public void onFinish() {
                    mBind.btnGetCode.setEnabled(true);
                    mBind.btnGetCode.setTextColor(myContext.getResources().getColor(R.color.greenColor));
                    mBind.btnGetCode.setText(getString(R.string.login_resend));
                    // A shortened, resumed timer replaces itself with a full 60 s timer on
                    // finishing, which is created but not started, so the next resend counts a
                    // full minute.
                    if (countDownTime != (60 * 1000)) {
                        mTimer = null; setCountDownTimer(60 * 1000);
                    }

                }
            };
        }
    }

    public void hiddenKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) myContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBind.etCode.getWindowToken(), 0);
        mBind.etCode.clearFocus();
    }

    public void getEmailCodeBtnClick() {
        try {
            ContentValues myMap = new ContentValues();
            myMap.put("ScriptPath", "email/send");
            myMap.put("Email", rowUser.getAsString("Email"));
            // The animation started here is stopped in sendCall when the reply arrives.
            loadingAnimationView.startAnimation();
            apiRequest.post(myMap, "sendCall");
        } catch (Exception e) {
        }
    }

    public void sendCall(ContentValues myMap, String result) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) {
                            // The countdown is set up only after the server accepts the send, so a
                            // failed send leaves the resend button as it was.
                            initCountDownTimer();
                            mTimer.timerStart(true);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sendCall: ", e);
                }
            } else {
                // An empty reply is treated as a network failure.
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

    public void verifyEmailCode(String code) {
        try {
            ContentValues myMap = new ContentValues();
            myMap.put("ScriptPath", "email/verify");
            myMap.put("Email", rowUser.getAsString("Email"));
            myMap.put("EmailCode", code);
            loadingAnimationView.startAnimation();
            apiRequest.post(myMap, "verifyEmailCodeCall");
        } catch (Exception e) {
        }
    }

    public void verifyEmailCodeCall(ContentValues myMap, String result) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) {
                            // The verified code comes from the request map, so later edits to the
                            // field do not change what is submitted.
                            showInputCode(myMap.getAsString("EmailCode"));
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "verifyEmailCodeCall: ", e);
                }
            } else {
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

    private void showInputCode(String emailCode) {
        // A comma-separated list of the code types the dialog should ask for.
        String show = "SMSCode,GoogleAuth";
        new MultiCodeDialog(myContext, show, codeBean -> {
            // The email code from the earlier step is sent along with the two codes from the
            // dialog.
            submit(emailCode, codeBean.getSmsCode(), codeBean.getGoogleCode());
        }).show();
    }

    public void submit(String emailCode, String codeSMS, String codeGoogle) {
        try {
            ContentValues myMap = new ContentValues();
            myMap.put("ScriptPath", "accounts/un_bind_mobile");
            myMap.put("EmailCode", emailCode);
            myMap.put("SMSCode", codeSMS);
            myMap.put("GoogleAuthCode", codeGoogle);
            loadingAnimationView.startAnimation();
            apiRequest.post(myMap, "submitCall");
        } catch (Exception e) {
        }
    }

    public void submitCall(ContentValues myMap, String result) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) {
                            ToastUtils.showShort(R.string.t_unbind_success);
                            // Resetting the flag makes the next initCountDownTimer start a full 60
                            // s instead of resuming.
                            CountDownTimer.FLAG_FIRST_IN = true;
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            JSONObject jsonData = myFunc.getJsonObject(jsonObject, "Data");
                            user.writeUserDic(jsonData);
                            // After 500 ms the back stack pops to SafeCenter.
                            myHandler.postDelayed(() -> popTo(SafeCenter.class), 500);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "submitCall: ", e);
                }
            } else {
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }
}
