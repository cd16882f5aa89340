/*
 * Screen for the app lock PIN: it shows whether a PIN is set and offers either choosing a 4 or 6
 * digit PIN or removing the existing one. drawView reads the state from PinUnit and enables
 * exactly one of the two actions. Both actions open a PaymentDialog first and run only from its
 * callback. ButterKnife injects the views in onCreateView.
 */
package com.belnera.android.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.myui.MyDialog;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.PaymentDialog;
import com.netease.nim.uikit.PinUnit;

public class LockScreenSetting extends MyFragment {
    static final String TAG = "LockScreenSetting";
    @BindView(R.id.rlPwdType)
    RelativeLayout rlPwdType;
    @BindView(R.id.tvPwd)
    TextView tvPwd;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.ivArrow)
    View ivArrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lock_screen_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.safe_app_pin));
        setNavigationBackButton();
        drawView();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // While this screen is visible, it redraws 300 ms after the back stack changes, so coming
        // back from PinSetting shows the new state.
        if(isTrueVisible()) {
            myHandler.postDelayed(this::drawView, 300);
        }
    }

    public void drawView() {
        try {
            if (new PinUnit().isPin()) {
                tvPwd.setText(R.string.safe_app_pin_set);
                // With a PIN set, the type row is disabled so it takes no clicks and only reset is
                // enabled; without a PIN it is the other way round.
                rlPwdType.setEnabled(false);
                ivArrow.setVisibility(View.INVISIBLE);
                tvReset.setEnabled(true);
                tvReset.setTextColor(MyApp.getColor_(R.color.redColor));
            } else {
                tvPwd.setText(R.string.safe_app_pin_no_set);
                rlPwdType.setEnabled(true);
                ivArrow.setVisibility(View.VISIBLE);
                tvReset.setEnabled(false);
                tvReset.setTextColor(MyApp.getColor_(R.color.redDisabledColor));
            }
        } catch (Exception e) {
            Log.e(TAG, "drawView: ", e);
        }
    }

    @OnClick({R.id.rlPwdType, R.id.tvReset})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlPwdType) {
            String[] items = new String[]{
                    "4 PIN",
                    "6 PIN"};
            new MyDialog.Builder(myContext)
                    .setTitle(getString(R.string.safe_lock_pwd_type))
                    .setItems(items, (di, i) -> {
                        // Item 0 maps to a 4 digit PIN and item 1 to a 6 digit PIN, passed as
                        // PinType to PinSetting.
                        if(i == 0 || i == 1){
                            new PaymentDialog(myContext, result -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("PinKind", "Setting");
                                bundle.putInt("PinType", ((i == 0) ? 4 : 6));
                                startFragment(new PinSetting(), bundle);
                            }).show();
                        }
                        // The list dialog is dismissed right after the tap, while the
                        // PaymentDialog stays open on its own.
                        di.dismiss();
                    })
                    .setNegativeButton(getString(R.string.t_cancel), (di, i) -> {
                        di.dismiss();
                    })
                    .create()
                    .show();
        } else if (id == R.id.tvReset) {
            new PaymentDialog(myContext, result -> {
                // The lock is removed only in the PaymentDialog callback, and the screen is
                // redrawn at once because no fragment change follows.
                new PinUnit().removeLock();
                drawView();
            }).show();
        }
    }
}
