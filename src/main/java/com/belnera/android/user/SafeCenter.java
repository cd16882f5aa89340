/*
 * Shows the account's security status and routes to the screens that change it. drawView reads
 * user.detail() and PinUnit and sets the level bar, the email, mobile, Google and PIN rows, and
 * the login-check switch. It runs again after the back stack changes and after server replies. Row
 * taps in onClick open sub-fragments or a Google unbind dialog. Switch changes are checked against
 * the bind flags before updateCheckPassword posts them. Reply handlers write the returned user
 * data. Code 202 clears the user and restarts login, and other codes show the server's Msg.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.databinding.SafeCenterBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myui.dialog.InputCodeDialog;
import com.netease.nim.uikit.PinUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeCenter extends MyFragment implements View.OnClickListener {

    /**
     * Log tag for the errors drawView and the reply handlers catch.
     */
    final static String TAG = "SafeCenter";

    private SafeCenterBinding mBind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = SafeCenterBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.my_safeCenter));
        setNavigationBackButton();
        drawView();
    }

    /**
     * Returning from a pushed screen, such as email binding, changes the back stack. The delayed
     * redraw then picks up any data that screen stored, but only while this fragment is really
     * visible.
     */
    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        if (isTrueVisible()) {
            myHandler.postDelayed(this::drawView, 300);
        }
    }

    public void drawView() {

        // With no login nothing is drawn or wired, so the rows keep their layout defaults and have
        // no click listeners.
        if (!user.isLogin()) {
            return;
        }

        // A key missing from detail() makes getAsBoolean or getAsInteger return null, and unboxing
        // it throws. The catch below only logs it, so the rows after that point stay undrawn.
        try {
            // 安全等级
            String[] labels = {"a", "b", "c", "d"};
            mBind.stepsView.setLabels(labels);
            mBind.stepsView.setBackgroundResource(R.drawable.shape_second_back_bg);
            // With four labels the positions run 0 to 3. true marks position 3, the last, in the
            // main colour; false stops at 2 in yellow.
            if (user.getSafeLevel()) {
                mBind.stepsView.setCompletedPosition(3);
                mBind.stepsView.setProgressColorIndicator(MyApp.getColor_(R.color.main_color));
                mBind.tvLevel.setText(R.string.safe_high);
                mBind.tvLevel.setTextColor(MyApp.getColor_(R.color.main_color));
            } else {
                mBind.stepsView.setCompletedPosition(2);
                mBind.stepsView.setProgressColorIndicator(MyApp.getColor_(R.color.yellowColor));
                mBind.tvLevel.setText(R.string.safe_medium);
                mBind.tvLevel.setTextColor(MyApp.getColor_(R.color.yellowColor));
            }

            // 个人信息
            final ContentValues data = user.detail();

            // payPassword
            mBind.rlPayPwd.setOnClickListener(this);

            // mail
            if (data.getAsBoolean("IsBindEmail")) {
                mBind.tvEmail.setText(data.getAsString("Email"));
                mBind.tvEmail.setTextColor(MyApp.getColor_(R.color.subtitleColor));
                mBind.ivArrowMail.setVisibility(View.GONE);
                mBind.rlEmail.setBackgroundResource(R.drawable.public_cell_normal_bg);
            } else {
                mBind.tvEmail.setText(R.string.safe_not_bound);
                mBind.tvEmail.setTextColor(MyApp.getColor_(R.color.redColor));
                mBind.ivArrowMail.setVisibility(View.VISIBLE);
                mBind.rlEmail.setBackgroundResource(R.drawable.selector_second_cell);
                mBind.rlEmail.setOnClickListener(this);
            }

            // mobile
            if (data.getAsBoolean("IsBindMobile")) {
                mBind.tvMobile.setText(data.getAsString("Mobile"));
                mBind.tvMobile.setTextColor(MyApp.getColor_(R.color.subtitleColor));
            } else {
                mBind.tvMobile.setText(R.string.safe_not_bound);
                mBind.tvMobile.setTextColor(MyApp.getColor_(R.color.redColor));
            }
            // The mobile row is always clickable; onClick picks MobileManager or BindMobileCheck
            // from the current detail().
            mBind.rlMobile.setOnClickListener(this);

            // rlGoogle
            mBind.rlGoogle.setOnClickListener(this);
            // A bound authenticator shows the safe_unbound text, and tapping the row then opens
            // the unbind code dialog in onClick.
            if (data.getAsBoolean("IsBindGoogleAuth")) {
                mBind.tvGoogle.setText(R.string.safe_unbound);
                mBind.tvGoogle.setTextColor(MyApp.getColor_(R.color.subtitleColor));
            } else {
                mBind.tvGoogle.setText(R.string.safe_not_bound);
                mBind.tvGoogle.setTextColor(MyApp.getColor_(R.color.redColor));
            }

            // appPwd
            mBind.rlAppPwd.setOnClickListener(this);
            PinUnit pinUnit = new PinUnit();
            if (pinUnit.isPin()) {
                mBind.tvAppPwd.setText(R.string.safe_app_pin_set);
            } else {
                mBind.tvAppPwd.setText(R.string.safe_app_pin_no_set);
            }

            // modeSwitchBtn
            mBind.modeSwitchBtn.setChecked(data.getAsInteger("LoginCheckPayPassword") == 1);
            // The initial state is set before this listener is attached, so drawing does not fire
            // it. The bind flags are those of this draw; the stored switch value is read at each change.
            mBind.modeSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The dialog is shown when the switch is turned on without a bound email, or on
                // any change while neither Google nor mobile is bound. Example: turning it off
                // with email and mobile bound and Google unbound skips the dialog and goes to the
                // next test.
                if ((isChecked && !data.getAsBoolean("IsBindEmail")) || (!data.getAsBoolean("IsBindGoogleAuth") && !data.getAsBoolean("IsBindMobile"))) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(myContext);
                    builder.setTitle(getString(R.string.t_tips))
                            .setContentText(getString(R.string.safe_password_reset_forbid))
                            .setLeftText(getString(R.string.t_cancel))
                            .setRightText(getString(R.string.email_bind_next))
                            .setCancelable(false)
                            .setListener(buttonIndex -> {
                                // Whichever button is pressed, the switch goes back to the stored state.
                                mBind.modeSwitchBtn.setOnCheckedChangeListener(null);
                                // The listener is removed first because drawView's setChecked
                                // would otherwise fire the old listener and open the dialog again.
                                // drawView attaches a new one.
                                drawView();
                                // Only the right button navigates. A missing email is offered before a
                                // missing mobile.
                                if (buttonIndex == CommonDialog.CLICK_POS_RIGHT) {
                                    if (!data.getAsBoolean("IsBindEmail")) {
                                        startFragment(new BindEmailCheck());
                                    } else if (!data.getAsBoolean("IsBindMobile")) {
                                        startFragment(new BindMobileCheck());
                                    }
                                }
                            }).show();
                } else if (user.detail().getAsInteger("LoginCheckPayPassword") == 0 && !isChecked) {
                    // 已关闭，无需更新
                } else {
                    updateCheckPassword(isChecked);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "drawView: ", e);
        }
    }

    /**
     * rlEmail only reaches here while the email is unbound, since drawView registers it only then.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAppPwd:
                // 设置应用PIN码
                startFragment(new LockScreenSetting());
                break;
            case R.id.rlEmail:
                // 绑定邮箱
                startFragment(new BindEmailCheck());
                break;
            case R.id.rlGoogle:
                // Google验证
                if (user.detail().getAsBoolean("IsBindGoogleAuth")) {
                    // The code entered in the dialog is posted with the unbind script path. The
                    // reply goes to unbindGoogleAuthCall, the name passed as the second argument.
                    InputCodeDialog inputCodeDialog = new InputCodeDialog(myContext, InputCodeDialog.InputType.GOOGLEAUTH, code -> {
                        ContentValues values = new ContentValues();
                        values.put("ScriptPath", "accounts/unbind_google_auth");
                        values.put("GoogleAuthCode", code);
                        apiRequest.post(values, "unbindGoogleAuthCall");
                    });
                    inputCodeDialog.show();
                } else {
                    // 绑定Google
                    push(getString(R.string.safe_google_bind), "google_download");
                }
                break;
            case R.id.rlMobile:
                // 绑定手机号
                if (user.detail().getAsBoolean("IsBindMobile")) {
                    startFragment(new MobileManager());
                } else {
                    startFragment(new BindMobileCheck());
                }
                break;
            case R.id.rlPayPwd:
                // 设置或修改支付密码
                startFragment(new PayPwd());
                break;
            default:
                break;
        }
    }

    /**
     * The work is posted to myHandler so that the user data write and the redraw happen there. An
     * empty reply, a reply without Code, or code 200 without Data changes nothing. Malformed JSON
     * is only logged.
     */
    public void unbindGoogleAuthCall(ContentValues values, String response) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            if (json.has("Data")) {
                                JSONObject jsonObject = json.getJSONObject("Data");
                                user.writeUserDic(jsonObject);
                                drawView();
                            }
                        } else if (json.getInt("Code") == 202) {
                            // Code 202 drops the stored user and lets checkLogin decide the next
                            // screen, with no redraw here.
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "unbindGoogleAuthCall: ", e);
                }
            }
        });
    }

    /**
     * Sends 1 for on and 0 for off. The loading dialog stays until updateCheckPasswordCall
     * dismisses it.
     */
    public void updateCheckPassword(Boolean isChecked) {
        showLoadingDialog(getString(R.string.t_changing));
        ContentValues values = new ContentValues();
        values.put("ScriptPath", "accounts/update_login_check_pay_password");
        values.put("LoginCheckPayPassword", isChecked ? 1 : 0);
        apiRequest.post(values, "updateCheckPasswordCall");
    }

    public void updateCheckPasswordCall(ContentValues values, String response) {
        myHandler.post(() -> {
            // The loading dialog is dismissed before the response is checked, so every outcome
            // closes it. On success no redraw follows, because the switch already shows the new state.
            dismissDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            if (json.has("Data")) {
                                JSONObject jsonObject = json.getJSONObject("Data");
                                user.writeUserDic(jsonObject);
                            }
                        } else if (json.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            // On a rejected change, the listener is removed before the redraw so
                            // that setChecked does not start another request. The switch then
                            // shows the stored value again.
                            mBind.modeSwitchBtn.setOnCheckedChangeListener(null);
                            drawView();
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "updateCheckPasswordCall: ", e);
                    // A malformed reply puts the switch back the same way, with no toast.
                    mBind.modeSwitchBtn.setOnCheckedChangeListener(null);
                    drawView();
                }
            } else {
                // An empty reply likewise puts the switch back to the stored value.
                mBind.modeSwitchBtn.setOnCheckedChangeListener(null);
                drawView();
            }
        });
    }
}
