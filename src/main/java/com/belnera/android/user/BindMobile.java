/*
 * Completes binding a phone number whose code was already sent by the previous screen. It checks
 * the SMS code the user types, then collects an email code through two dialogs, and sends both
 * codes in a final bind request. A shared CountDownTimer keeps the resend link disabled for 60
 * seconds. Its static curMillis and FLAG_FIRST_IN let a reopened screen resume the remaining time,
 * not restart it. Requests name their reply methods, and each reply runs inside myHandler.post
 * after the loading dialog is dismissed. Success stores the returned user data and returns to
 * SafeCenter.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.BindMobileBinding;
import com.belnera.android.mode.CountDownTimer;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.InputCodeDialog;
import com.belnera.android.myui.dialog.PaymentDialog;
import com.belnera.android.myview.MyColorString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */

public class BindMobile extends MyFragment implements View.OnClickListener {
    static final String TAG = "BindMobile";

    private BindMobileBinding mBind;
    /**
     * These are filled from the "CountryCode" and "Mobile" arguments that BindMobileCheck puts in
     * its Bundle, and every request here sends them.
     */
    String countryCode, mobile;

    /**
     * The timer is built lazily by setCountDownTimer. onDestroy and a successful bind cancel it
     * and set it to null.
     */
    CountDownTimer mTimer;

    public BindMobile() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = BindMobileBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first start both fields are reset to "", so a missing argument leaves an empty string
        // rather than null. Arguments that are present then overwrite them.
        if (isFirstStart) {
            countryCode = "";
            mobile = "";
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CountryCode")) {
                countryCode = bundle.getString("CountryCode");
            }
            if (bundle.containsKey("Mobile")) {
                mobile = bundle.getString("Mobile");
            }
        }
        initView();
    }


    public void initView() {
        setNavigationTitle(getString(R.string.safe_phone_bind));
        setNavigationBackButton();

        MyColorString myColorString = new MyColorString();
        myColorString.append(getString(R.string.login_send_code_1));
        // The number is masked by hideMobile and drawn in titleColor between the two halves of the
        // fixed tip text.
        myColorString.append("+ " + countryCode + " " + myFunc.hideMobile(mobile), getResources().getColor(R.color.titleColor));
        myColorString.append(getString(R.string.login_send_code_2));
        mBind.tvTip.setText(myColorString.getString());

        initCountDownTimer();

        mBind.tvResend.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 【计时器】
     */
    private void initCountDownTimer() {
        // Worked example: if curMillis is 20,000 ms in the past and this is not the first entry,
        // the timer resumes with 60000 + curMillis − now = 40,000 ms. Otherwise a full 60,000 ms
        // countdown starts.
        if (!CountDownTimer.FLAG_FIRST_IN && (CountDownTimer.curMillis + 60000 > System.currentTimeMillis())) {
            setCountDownTimer(CountDownTimer.curMillis + 60000 - System.currentTimeMillis());
            mTimer.timerStart(false);
        } else {
            setCountDownTimer(60000);
            mTimer.timerStart(true);
        }
    }

    /**
     * 【计时器】更新UI
     *
     * @param countDownTime 倒计时时长毫秒
     */
    private void setCountDownTimer(long countDownTime) {
        if (mTimer == null) {
            // A new timer is created only when mTimer is null, so callers must set mTimer to null
            // first to get a new duration.
            mTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBind.tvResend.setEnabled(false);
                    mBind.tvResend.setTextColor(0xFFbbbbbb);
                    // The remaining time is shown in whole seconds by integer division. For
                    // example, 42,500 ms is shown as "(42s)".
                    mBind.tvResend.setText(getString(R.string.login_resend) + "(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    mBind.tvResend.setEnabled(true);
                    mBind.tvResend.setTextColor(myContext.getResources().getColor(R.color.greenColor));
                    mBind.tvResend.setText(getString(R.string.login_resend));
                    // A resumed, shorter countdown is replaced by a fresh 60,000 ms timer once it
                    // ends, so later resends always wait a full minute.
                    if (countDownTime != 60000) {
                        mTimer = null; setCountDownTimer(60000);
                    }
                }
            };
        }
    }


    /**
     * 弹出框显示输入EmailCode
     */
    private void showInputCode(String sms_code) {
        // The PaymentDialog callback ignores its item and opens an email-type InputCodeDialog. The
        // email code entered there is passed to bindMobile together with the SMS code that was
        // already verified.
        new PaymentDialog(myContext, inputCodePayItem -> {
            new InputCodeDialog(myContext, InputCodeDialog.InputType.EMAIL, email_code -> {
                bindMobile(email_code, sms_code);
            }).show();
        }).show();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            hideKeyboard();
            String code = mBind.etCode.getText().toString().trim();
            // An empty code shows t228 and skips the request.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort(getString(R.string.t228));
            } else {
                verifySmsCode(code);
            }
        } else if (id == R.id.tvResend) {
            // tvResend is disabled while the countdown ticks, so this path can only run after
            // onFinish has enabled it again.
            sendSms();
        }
    }

    public void sendSms() {
        try {
            showLoadingDialog();
            ContentValues data = new ContentValues();
            data.put("ScriptPath", "sms/send");
            data.put("CountryCode", countryCode);
            data.put("Mobile", mobile);
            apiRequest.post(data, "sendSmsCall");
        } catch (Exception ignored) {
        }
    }

    public void sendSmsCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            // mTimer is non-null here because initView always creates it before
                            // the resend link can be tapped.
                            mTimer.timerStart(true);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sendSmsCall: ", e);
                }
            } else {
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

    public void verifySmsCode(String code) {
        showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "sms/verify");
        data.put("CountryCode", countryCode);
        data.put("Mobile", mobile);
        data.put("SMSCode", code);
        apiRequest.post(data, "verifySmsCodeCall");
    }

    public void verifySmsCodeCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            // The verified code comes from the echoed request values, so a later
                            // edit to etCode does not change what is bound.
                            showInputCode(data.getAsString("SMSCode"));
                        } else if (json.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "verifySmsCodeCall: ", e);
                }
            }
        });
    }


    public void bindMobile(String email_code, String sms_code) {
        try {
            showLoadingDialog();
            ContentValues data = new ContentValues();
            data.put("ScriptPath", "accounts/bind_mobile");
            data.put("CountryCode", countryCode);
            data.put("Mobile", mobile);
            data.put("EmailCode", email_code);
            data.put("SMSCode", sms_code);
            apiRequest.post(data, "bindMobileCall");
        } catch (Exception ignored) {
        }
    }

    public void bindMobileCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            ToastUtils.showShort(R.string.t_bind_success);
                            // Setting FLAG_FIRST_IN means the next initCountDownTimer call takes
                            // the full 60,000 ms branch instead of resuming.
                            CountDownTimer.FLAG_FIRST_IN = true;
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            // The "Data" object of the reply replaces the stored user data.
                            user.writeUserDic(myFunc.getJsonObject(json, "Data"));
                            // popTo runs 500 ms later, after the success toast has been shown.
                            myHandler.postDelayed(() -> {
                                popTo(SafeCenter.class);
                            }, 500);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "bindMobileCall: ", e);
                }
            } else {
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }
}
