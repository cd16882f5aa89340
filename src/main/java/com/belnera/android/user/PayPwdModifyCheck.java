/*
 * Verifies the current payment password before allowing a change. initView shows the stored hint
 * or a fallback text. The next button sends the lowercase MD5 of the trimmed input to the
 * accounts/verify_pay_password script. On success checkPayPwdCall closes this screen and opens
 * PayPwdModify, passing the same hash as OldPayPassword. Code 202 clears the session, and other
 * codes show the server message.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.PayPwdModifyCheckBinding;
import com.belnera.android.myui.MyFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPwdModifyCheck extends MyFragment implements View.OnClickListener {
    static final String TAG="PayPwdModifyCheck";
    /**
     * Null until onActivityCreated sets it on first start; btnShowPwd flips it.
     */
    private Boolean showPayPassword;

    private PayPwdModifyCheckBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = PayPwdModifyCheckBinding.inflate(inflater, container, false);

        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstStart) {
            showPayPassword = false;
        }
        initView();
    }

    public void initView(){
        setNavigationTitle(this.getString(R.string.safe_password_modify));
        setNavigationBackButton();
        // Any exception while reading the hint leaves tvTip unchanged, and setup continues.
        try {
            String tipMsg = user.detail().getAsString("PayPasswordHint");
            // An empty or missing hint falls back to the t40 string.
            if (TextUtils.isEmpty(tipMsg)) {
                mBind.tvTip.setText(this.getString(R.string.t40));
            } else {
                mBind.tvTip.setText(tipMsg);
            }
        } catch (Exception ex) {
        }

        mBind.btnNext.setOnClickListener(this);
        mBind.btnShowPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                hideKeyboard();
                // The input is trimmed; if nothing remains, only a toast is shown and no request
                // is sent.
                String payPwd = mBind.etPayPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(payPwd)) {
                    checkPayPwd(payPwd);
                } else {
                    ToastUtils.showLong(this.getString(R.string.t221));
                }
                break;

            case R.id.btnShowPwd:
                showPayPassword = !showPayPassword;
                if (showPayPassword) {
                    ((ImageButton) v).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_visible));
                    mBind.etPayPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ((ImageButton) v).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_invisible));
                    mBind.etPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the masking change.
                if (mBind.etPayPwd.isFocusable())
                    mBind.etPayPwd.setSelection(mBind.etPayPwd.getText().length());
                break;
        }
    }

    public void checkPayPwd(String payPwd) {
        showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/verify_pay_password");
        // The hash is lowercase hex, and this exact string is later handed to PayPwdModify as
        // OldPayPassword.
        data.put("PayPassword", EncryptUtils.encryptMD5ToString(payPwd).toLowerCase());
        apiRequest.post(data, "checkPayPwdCall");
    }

    public void checkPayPwdCall(ContentValues data, String res) {
        // The reply is handed to myHandler before the dialog and navigation code runs.
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(res)) {
                try {
                    JSONObject resObj = new JSONObject(res);
                    if (resObj.has("Code")) {
                        if (resObj.getInt("Code") == 200) {
                            // This screen closes before PayPwdModify opens, so going back from the
                            // change screen skips the check.
                            closeFragment();
                            Bundle bundle = new Bundle();
                            // The hash is read back from the request data handed to this callback,
                            // so the plain password is never passed on.
                            bundle.putString("OldPayPassword", data.getAsString("PayPassword"));
                            startFragment(new PayPwdModify(), bundle);
                        } else if (resObj.getInt("Code") == 202) {
                            // 登录失效
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(resObj.getString("Msg"));
                        }
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, "checkPayPwdCall: ",ex );
                }
            }
        });

    }

}
