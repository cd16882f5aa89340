/*
 * Shows the payment-password menu and sends each row to its own flow: modify, which goes through
 * PayPwdModifyCheck first, reset, or editing the password hint. Reset is gated in two stages.
 * First the bound-account flags in user.detail() must allow it. Then the total-assets value from
 * MmkvUtilKt chooses which warning text the confirmation dialog shows. Both dialogs lead to
 * ClearPayPwd on the right button.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnera.android.R;
import com.belnera.android.databinding.PayPwdBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myui.dialog.TipDialog;
import com.belnera.android.utils.BigDecimalUtil;
import com.netease.nim.uikit.MmkvUtilKt;

public class PayPwd extends MyFragment implements View.OnClickListener{
    private PayPwdBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = PayPwdBinding.inflate(inflater, container, false);

        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView(){
        setNavigationTitle(this.getString(R.string.safe_password));
        setNavigationBackButton();

        // All three rows share this fragment as listener, so onClick tells them apart by view id.
        mBind.rlMdPay.setOnClickListener(this);
        mBind.rlResetPay.setOnClickListener(this);
        mBind.rlPwdTip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_md_pay:
                // Modifying starts with checking the current password; PayPwdModifyCheck then
                // opens the actual change screen.
                startFragment(new PayPwdModifyCheck());
                break;
            //重置支付密码
            case R.id.rl_reset_pay:
                ContentValues userInfo = user.detail();
                // Reset requires email bound plus at least one of IsBindGoogleAuth or
                // IsBindMobile; for example, email and mobile bound with no auth passes, while an
                // unbound email is forbidden whatever the others are.
                if (!userInfo.getAsBoolean("IsBindEmail") || (!userInfo.getAsBoolean("IsBindGoogleAuth") && !userInfo.getAsBoolean("IsBindMobile"))) {
                    TipDialog dialog = new TipDialog(myContext, getString(R.string.safe_password_reset_forbid), "", false);
                    dialog.show();
                } else {
                    // A BigDecimalUtil.compareTo result of -1 against "0.1" picks the
                    // safe_password_reset_account_other text, and any other result picks
                    // ..._other2; the two dialogs differ only in that content string.
                    if (BigDecimalUtil.compareTo(MmkvUtilKt.getTotalAssetsToBTC(), "0.1") != -1){
                        new CommonDialog.Builder(myContext)
                                .setTitle(getString(R.string.safe_password_reset_warn_title))
                                .setContentText(getString(R.string.safe_password_reset_account_other2))
                                .setLeftText(getString(R.string.safe_password_reset_cancel))
                                .setRightText(getString(R.string.safe_password_reset_start))
                                .setCancelable(false)
                                .setListener(res -> {
                                    // Only the right button proceeds; cancel, on the left, just
                                    // dismisses because the dialog is not cancelable otherwise.
                                    if (res == CommonDialog.CLICK_POS_RIGHT){
                                        startFragment(new ClearPayPwd());
                                    }
                                })
                                .show();
                    } else {
                        new CommonDialog.Builder(myContext)
                                .setTitle(getString(R.string.safe_password_reset_warn_title))
                                .setContentText(getString(R.string.safe_password_reset_account_other))
                                .setLeftText(getString(R.string.safe_password_reset_cancel))
                                .setRightText(getString(R.string.safe_password_reset_start))
                                .setCancelable(false)
                                .setListener(res -> {
                                    if (res == CommonDialog.CLICK_POS_RIGHT){
                                        startFragment(new ClearPayPwd());
                                    }
                                })
                                .show();
                    }
                }
                break;
            // The hint row opens PayPwdHint, which edits and saves the hint text separately from
            // the password itself.
            case R.id.rl_pwd_tip:
                startFragment(new PayPwdHint());
                break;
            default:
                break;
        }
    }
}
