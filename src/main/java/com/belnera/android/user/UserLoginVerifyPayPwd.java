/*
 * Asks the signed-in user for the pay password before going on. initView sets the hint and click
 * handlers, and onClick validates input, toggles visibility or starts a reset. checkPayPwd sends
 * the lowercase MD5 of the entry, and checkPayPwdCall handles the reply on myHandler: 200 calls
 * MmkvUtilKt.setCheckPayPwd(false) and removes the fragment tagged "UserLoginVerifyPayPwd", 202
 * clears user data and reruns the login check, and other codes toast Msg. The back key never
 * closes this screen; it warns first and sends the app home on a second press within 2 seconds.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.UserLoginVerifyPayPwdBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myui.dialog.TipDialog;
import com.belnera.android.utils.BigDecimalUtil;
import com.netease.nim.uikit.MmkvUtilKt;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginVerifyPayPwd extends MyFragment implements View.OnClickListener{
    static final String TAG = "UserLoginVerifyPayPwd";
    private UserLoginVerifyPayPwdBinding mBind;
    /**
     * Whether the password is shown as plain text; set to false only on first start and flipped by
     * btnShowPwd.
     */
    private Boolean showPayPassword;
    /**
     * Time of the last back press that showed the warning; starting at 0 makes the first press
     * always warn, since now minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UserLoginVerifyPayPwdBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.isFirstStart) {
            this.showPayPassword = false;
        }
        initView();
    }

    public void initView() {
        try {
            // Uses the account's PayPasswordHint, falls back to string t40 when it is null or
            // empty, and keeps the layout's text if reading user details throws.
            String safePwdHint = this.user.detail().getAsString("PayPasswordHint");
            if (TextUtils.isEmpty(safePwdHint)) {
                mBind.tvTip.setText(getString(R.string.t40));
            } else {
                mBind.tvTip.setText(safePwdHint);
            }
        } catch (Exception ignored) {
        }

        mBind.btnNext.setOnClickListener(this);
        mBind.tvForget.setOnClickListener(this);
        mBind.btnShowPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String payPassword;
        switch (view.getId()) {
            case R.id.btnNext:
                this.hideKeyboard();
                // Input is trimmed, so an entry of only spaces counts as empty and shows the t221
                // toast.
                payPassword = this.mBind.etPayPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(payPassword)) {
                    this.checkPayPwd(payPassword);
                } else {
                    ToastUtils.showLong(this.getString(R.string.t221));
                }
                break;
            case R.id.tvForget:
                ContentValues userDetail = this.user.detail();
                // A reset is offered only when email is bound together with Google Auth or mobile;
                // otherwise a TipDialog refuses it.
                if (userDetail.getAsBoolean("IsBindEmail") && (userDetail.getAsBoolean("IsBindGoogleAuth") ||
                        userDetail.getAsBoolean("IsBindMobile"))) {
                    // compareTo other than -1 means total assets in BTC are at least 0.1. For
                    // example, "0.1" or "2" gets the other2 warning and "0.05" gets the other one.
                    // Both dialogs open ClearPayPwd only on the right button.
                    if (BigDecimalUtil.compareTo(MmkvUtilKt.getTotalAssetsToBTC(), "0.1") != -1) {
                        new CommonDialog.Builder(this.myContext)
                                .setTitle(this.getString(R.string.safe_password_reset_warn_title))
                                .setContentText(this.getString(R.string.safe_password_reset_account_other2))
                                .setLeftText(this.getString(R.string.safe_password_reset_cancel))
                                .setRightText(this.getString(R.string.safe_password_reset_start))
                                .setCancelable(false)
                                .setListener(i -> {
                                    if (i == CommonDialog.CLICK_POS_RIGHT){
                                        this.startFragment(new ClearPayPwd());
                                    }
                                })
                                .show();
                    }else {
                        new CommonDialog.Builder(this.myContext)
                                .setTitle(this.getString(R.string.safe_password_reset_warn_title))
                                .setContentText(this.getString(R.string.safe_password_reset_account_other))
                                .setLeftText(this.getString(R.string.safe_password_reset_cancel))
                                .setRightText(this.getString(R.string.safe_password_reset_start))
                                .setCancelable(false)
                                .setListener(i -> {
                                    if (i == CommonDialog.CLICK_POS_RIGHT){
                                        this.startFragment(new ClearPayPwd());
                                    }
                                })
                                .show();
                    }
                } else {
                    (new TipDialog(this.myContext, this.getString(R.string.safe_password_reset_forbid), "", false)).show();
                }
                break;
            case R.id.btnShowPwd:
                // The assignment flips the flag and tests its new value: true shows plain text
                // with the visible icon, false masks it again.
                if (this.showPayPassword = !this.showPayPassword) {
                    ((ImageButton)view).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_visible));
                    this.mBind.etPayPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ((ImageButton)view).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_invisible));
                    this.mBind.etPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the entered text after the transformation
                // change.
                if (this.mBind.etPayPwd.isFocusable()) {
                    this.mBind.etPayPwd.setSelection(this.mBind.etPayPwd.getText().length());
                }
                break;
        }
    }

    public void checkPayPwd(String pwd) {
        this.showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/verify_pay_password");
        // Only the lowercase MD5 hex of the password goes into the request.
        data.put("PayPassword", EncryptUtils.encryptMD5ToString(pwd).toLowerCase());
        apiRequest.post(data, "checkPayPwdCall");
    }
    public void checkPayPwdCall(final ContentValues data, final String o) {
        myHandler.post(() -> {
            // The loading dialog closes before parsing, so an empty reply or a JSON error still
            // dismisses it.
            dismissDialog();
            if (!TextUtils.isEmpty(o)) {
                try {
                    JSONObject object = new JSONObject(o);
                    if (object.has("Code")) {
                        if (object.getInt("Code") == 200) {
                            MmkvUtilKt.setCheckPayPwd(false);
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // Removal finds this screen by tag, so it must have been added under
                            // "UserLoginVerifyPayPwd".
                            fragmentTransaction.remove(fragmentManager.findFragmentByTag("UserLoginVerifyPayPwd"));
                            fragmentTransaction.commit();
                        }
                        else if (object.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(object.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "checkPayPwdCall: ", e);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN.
            if (keyCode == 4 && event.getAction() == 0) {
                // With a warning at time t, a press at t+1500 ms sends the home intent, while a
                // press at t+2500 ms only warns again and resets exitTime.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort(R.string.minimize_tips);
                    exitTime = System.currentTimeMillis();
                    return true;
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    this.startActivity(intent);
                    return false;
                }
            } else if ((this.fragmentManager.getBackStackEntryCount() <= 0) || this.fragmentManager.getFragments().get(this.fragmentManager.getFragments().size() - 1) == this || ((MyFragment) this.fragmentManager.getFragments().get(this.fragmentManager.getFragments().size() - 1)).onKeyDown(keyCode, event)) {
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception, such as a top fragment that is not a MyFragment, falls back to the
            // default key handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
