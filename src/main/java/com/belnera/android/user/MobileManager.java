/*
 * Shows the mobile-number security screen and decides whether unbinding the number may start.
 * Clicks on the unbind row go to onClick, which reads the cached user detail. If mobile, email and
 * the IsBindGoogleAuth flag are not all bound, it shows a blocking tip. Otherwise it asks for
 * confirmation, and only the right button opens UnbindMobile.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnera.android.R;
import com.belnera.android.databinding.MobileManagerBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myui.dialog.TipDialog;

public class MobileManager extends MyFragment implements View.OnClickListener {
    private MobileManagerBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in mBind so that initView can reach the unbind row once
        // onActivityCreated runs, which is after this view exists.
        mBind = MobileManagerBinding.inflate(inflater, container, false);

        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {
        setNavigationTitle(this.getString(R.string.safe_mobile_manager));
        setNavigationBackButton();

        mBind.rlUnbindMobile.setOnClickListener(this);
    }


    @Override
    public void onClick(View v){
        if (v.getId() == R.id.rl_unbind_mobile) {
            ContentValues userInfo = user.detail();
            // All three flags must be true before unbinding is offered; for example, with mobile
            // and email bound but IsBindGoogleAuth false, only the forbid tip appears.
            if (!userInfo.getAsBoolean("IsBindMobile") || !userInfo.getAsBoolean("IsBindEmail") || !userInfo.getAsBoolean("IsBindGoogleAuth")){
                TipDialog dialog = new TipDialog(myContext, getString(R.string.safe_mobile_unbind_forbid),  "", false);
                dialog.show();
            } else {
                // The dialog is not cancelable, so the user must pick one of the two buttons.
                new CommonDialog.Builder(myContext)
                        .setTitle(getString(R.string.safe_mobile_unbind_alert_title))
                        .setContentText(getString(R.string.safe_mobile_unbind_alert))
                        .setLeftText(getString(R.string.safe_mobile_unbind_no))
                        .setRightText(getString(R.string.safe_mobile_unbind_yes))
                        .setCancelable(false)
                        .setListener(res -> {
                            // The left button just closes the dialog; the flow continues only on
                            // CLICK_POS_RIGHT.
                            if (res == CommonDialog.CLICK_POS_RIGHT){
                                startFragment(new UnbindMobile());
                            }
                        })
                        .show();
            }
        }
    }
}
