/*
 * Binds an email address to the account in steps: the code screen shows the address from the
 * "Email" argument, and the resend control sends a code through "email/send" once its countdown
 * allows. Next sends the typed code to "email/verify", and on success asks for the payment
 * password and then a Google Authenticator or SMS code. bindEmail posts "accounts/bind_email" with
 * the email code and whichever second code was entered, the other left empty. Each request names a
 * *Call method that handles its reply on myHandler. A successful bind stores the returned user
 * data and returns to SafeCenter.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.BindEmailBinding;
import com.belnera.android.mode.CountDownTimer;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.InputCodeDialog;
import com.belnera.android.myui.dialog.PaymentDialog;
import com.belnera.android.myview.MyColorString;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmail extends MyFragment implements View.OnClickListener {
    static final String TAG = "BindEmail";
    private BindEmailBinding mBind;
    /**
     * Address being bound; "" until set from the "Email" argument.
     */
    String email;
    /**
     * Resend countdown timer; it is rebuilt only while null.
     */
    CountDownTimer mTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = BindEmailBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstStart) {
            email = "";
        }
        // The argument is read on every start, so it overrides the empty default.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Email")) {
                email = bundle.getString("Email");
            }
        }
        initView();
    }

    public void initView() {
        setNavigationTitle(getString(R.string.safe_email_bind));
        setNavigationBackButton();

        MyColorString myColorString = new MyColorString();
        myColorString.append(getString(R.string.login_send_email_1));
        myColorString.append(email, getResources().getColor(R.color.titleColor));
        myColorString.append(getString(R.string.login_send_email_2));
        mBind.tvTip.setText(myColorString.getString());

        initCountDownTimer();

        mBind.tvResend.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so its ticks do not keep updating the binding's views after the fragment
        // is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initCountDownTimer() {
        // Uses a full 60000 ms countdown when the static first-in flag is set or a minute has
        // passed since curMillis; otherwise only the remainder, e.g. curMillis 20000 ms ago leaves
        // 60000 - 20000 = 40000 ms.
        if (CountDownTimer.FLAG_FIRST_IN || CountDownTimer.curMillis + 60000 <= System.currentTimeMillis()) {
            setCountDownTimer(60000);
            mTimer.timerStart(true);
        } else {
            setCountDownTimer(CountDownTimer.curMillis + 60000 - System.currentTimeMillis());
            mTimer.timerStart(false);
        }
    }

    private void setCountDownTimer(long countDownTime) {
        if (mTimer == null) {
            // Nothing is built if a timer already exists, so the first duration set stays until
            // mTimer is cleared.
            mTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long l) {
                    mBind.tvResend.setEnabled(false);
                    mBind.tvResend.setTextColor(0xFFBBBBBB);
                    // Shows whole seconds left, e.g. 45999 ms gives 45999 / 1000 = 45, as "(45s)".
                    mBind.tvResend.setText(getString(R.string.login_resend) + "(" + l / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    mBind.tvResend.setEnabled(true);
                    mBind.tvResend.setTextColor(myContext.getResources().getColor(R.color.greenColor));
                    mBind.tvResend.setText(getString(R.string.login_resend));
                    // A shorter leftover timer is swapped for a full 60000 ms one, so the next
                    // resend counts a whole minute.
                    if (countDownTime != 60000) {
                        mTimer = null; setCountDownTimer(60000);
                    }
                }
            };
        }
    }

    public void sendEmail() {
        try {
            showLoadingDialog();
            ContentValues post = new ContentValues();
            post.put("ScriptPath", "email/send");
            post.put("Email", email);
            apiRequest.post(post, "sendEmailCall");
        } catch (Exception e) {
        }
    }

    public void sendEmailCall(final ContentValues post, final String response) {
        myHandler.post(() -> {
            dismissDialog();
            if (TextUtils.isEmpty(response)) {
                ToastUtils.showShort(R.string.t_network_fail);
                return;
            }

            try {
                final JSONObject resArr = new JSONObject(response);
                if (resArr.has("Code")) {
                    if (resArr.getInt("Code") == 200) {
                        // A sent email restarts the countdown with timerStart(true).
                        mTimer.timerStart(true);
                    } else {
                        ToastUtils.showShort(resArr.getString("Msg"));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "sendEmailCall: ", e);
            }
        });
    }

    private void showInputCode(String emailCode) {
        new PaymentDialog(myContext, password -> {
            // The password from PaymentDialog is not used here; it only opens the next step. Users
            // with Google Authenticator bound enter that code, others an SMS code, and bindEmail
            // gets the one entered with "" for the other.
            if (user.detail().getAsBoolean("IsBindGoogleAuth")) {
                new InputCodeDialog(myContext, InputCodeDialog.InputType.GOOGLEAUTH, code -> bindEmail(emailCode, "", code)).show();
            } else {
                new InputCodeDialog(myContext, InputCodeDialog.InputType.SMSCODE, code -> bindEmail(emailCode, code, "")).show();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvResend) {
            sendEmail();
        } else if (id == R.id.btnNext) {
            hideKeyboard();

            // The typed code is trimmed; an empty one shows a toast and sends nothing.
            String emailCode = mBind.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(emailCode)) {
                ToastUtils.showShort(getString(R.string.t210));
                return;
            }

            verifyEmail(emailCode);
        }
    }

    public void verifyEmail(String emailCode) {
        showLoadingDialog();
        ContentValues post = new ContentValues();
        post.put("ScriptPath", "email/verify");
        post.put("Email", email);
        post.put("EmailCode", emailCode);
        apiRequest.post(post, "verifyEmailCall");
    }

    public void verifyEmailCall(final ContentValues post, final String response) {
        myHandler.post(() -> {
            dismissDialog();
            // An empty reply closes the dialog and ends silently, with no toast.
            if (TextUtils.isEmpty(response)) {
                return;
            }

            try {
                final JSONObject resArr = new JSONObject(response);
                if (resArr.has("Code")) {
                    if (resArr.getInt("Code") == 200) {
                        // Uses the code read back from the verified request, so the same code that
                        // passed verification goes into the bind call.
                        showInputCode(post.getAsString("EmailCode"));
                    } else if (resArr.getInt("Code") == 202) {
                        user.clearUserDic();
                        user.checkLogin(fragmentManager);
                    } else {
                        ToastUtils.showShort(resArr.getString("Msg"));
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "verifyEmailCall: ", e);
            }
        });
    }


    public void bindEmail(String emailCode, String smsCode, String googleAuthCode) {
        try {
            showLoadingDialog();
            ContentValues post = new ContentValues();
            post.put("ScriptPath", "accounts/bind_email");
            post.put("Email", email);
            post.put("EmailCode", emailCode);
            post.put("SMSCode", smsCode);
            // One of SMSCode and GoogleAuthCode is "" depending on the dialog shown in
            // showInputCode.
            post.put("GoogleAuthCode", googleAuthCode);
            apiRequest.post(post, "bindEmailCall");
        } catch (Exception e) {
        }
    }

    public void bindEmailCall(final ContentValues post, final String response) {
        myHandler.post(() -> {
            dismissDialog();
            if (TextUtils.isEmpty(response)) {
                ToastUtils.showShort(R.string.t_network_fail);
                return;
            }

            try {
                final JSONObject resArr = new JSONObject(response);
                if (resArr.has("Code")) {
                    if (resArr.getInt("Code") == 200) {
                        ToastUtils.showShort(R.string.t_bind_success);
                        // Resets the static flag and drops the timer, so the next screen starting
                        // initCountDownTimer begins a fresh 60-second count.
                        CountDownTimer.FLAG_FIRST_IN = true;
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        user.writeUserDic(myFunc.getJsonObject(resArr, "Data"));

                        // The short delay lets the success toast show before going back to
                        // SafeCenter.
                        myHandler.postDelayed(() -> popTo(SafeCenter.class), 500);
                    } else {
                        ToastUtils.showShort(resArr.getString("Msg"));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "bindEmailCall: ", e);
            }
        });
    }
}
