/*
 * Shows a PIN pad that must be passed before the app can be used again. drawView sizes the pad to
 * 6 or 4 digits from PinUnit.getType() and hands each completed entry to handlePin. A matching PIN
 * removes the fragment stored under the tag "PinUnlock", and a wrong one leaves it in place. The
 * forget button instead wipes stored accounts and user data and restarts login. A back press shows
 * a toast first; a second press within 2000 ms sends the user to the home screen.
 */
package com.belnera.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myview.PinInputView;
import com.belnera.android.utils.SwitchAccountUtil;
import com.netease.nim.uikit.PinUnit;

public class PinUnlock extends MyFragment {

    /**
     * Filled in by PinUnlock_ViewBinding when ButterKnife.bind runs in onCreateView, and set back
     * to null by its unbind.
     */
    @BindView(R.id.pinInputView)
    PinInputView pinInputView;
    @BindView(R.id.btnForget)
    Button btnForget;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_unlock, container, false);
        // Binding here, before onActivityCreated calls drawView, is what makes pinInputView
        // non-null when drawView uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstStart) {

        }
        drawView();
    }

    public void drawView() {
        PinUnit pinUnit = new PinUnit();
        // Only a type of exactly 6 selects the six-digit pad; 4 and any other value fall back to
        // four digits.
        if (pinUnit.getType() == 6) {
            pinInputView.setLoginType(PinInputView.Type.Length6);
        } else {
            pinInputView.setLoginType(PinInputView.Type.Length4);
        }
        // The pad calls handlePin with the entered code once every slot is filled, so a partial
        // code is never checked.
        pinInputView.setOnFullListener(this::handlePin);
    }

    private void handlePin(String pinCode) {
        // A fresh PinUnit is made for each attempt; verifyPin's boolean alone decides the outcome.
        PinUnit pinUnit = new PinUnit();
        if (pinUnit.verifyPin(pinCode)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is found by tag rather than by this reference, so it has to have been
            // added under the tag "PinUnlock".
            fragmentTransaction.remove(fragmentManager.findFragmentByTag("PinUnlock"));
            fragmentTransaction.commit();
        } else {
            // On a mismatch the fragment stays and only the pad's Error() is called, so the user
            // can retry with no limit.
            pinInputView.Error();
        }
    }

    /**
     * Reached through the debounced listener set up in PinUnlock_ViewBinding; btnForget is the
     * only id handled.
     */
    @OnClick({R.id.btnForget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnForget:
                new CommonDialog.Builder(myContext)
                        .setTitle(getString(R.string.pin_unlock_pin_forget_alert))
                        .setContentText(getString(R.string.pin_unlock_pin_forget_alert_content))
                        .setLeftText(getString(R.string.t_cancel))
                        .setRightText(getString(R.string.t_confirm))
                        .setCancelable(false)
                        .setListener(buttonIndex -> {
                            // Only the right button resets; any other just closes the dialog.
                            // Forgetting the PIN drops every stored account and the cached user,
                            // then checkLogin runs last on the cleared data.
                            if (buttonIndex == CommonDialog.CLICK_POS_RIGHT) {
                                SwitchAccountUtil switchAccountUtil = new SwitchAccountUtil();
                                switchAccountUtil.removeAll();
                                closeFragment();
                                user.clearUserDic();
                                user.checkLogin(fragmentManager);
                            }
                        }).show();
        }
    }

    /**
     * Holds the time of the last back press that showed the toast. Its start value of 0 makes the
     * first press always toast, because the current millis minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500
                // differs by 1500, which is not above 2000, so it goes home. A press at 12500
                // instead would toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.showShort(R.string.minimize_tips);
                    exitTime = System.currentTimeMillis();
                    return true;
                } else {
                    // 退到桌面
                    Intent home = new Intent();
                    home.setAction(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    // ACTION_MAIN with CATEGORY_HOME starts the launcher, which leaves this screen
                    // locked behind it rather than unlocking it.
                    startActivity(home);
                    return false;
                }
            } else {
                // This branch also handles back key-up events. Other keys are only routed while
                // the back stack is non-empty, and they go to the last fragment in getFragments().
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    MyFragment fragment = (MyFragment) fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
                    // A topmost fragment that is not a MyFragment makes the cast throw. The empty
                    // catch then leads to the final super call.
                    if (fragment == this || fragment.onKeyDown(keyCode, event)) {
                        return super.onKeyDown(keyCode, event);
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when a non-back key arrives with an empty back stack, or after any caught
        // exception.
        return super.onKeyDown(keyCode, event);
    }
}
