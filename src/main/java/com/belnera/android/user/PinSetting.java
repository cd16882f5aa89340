/*
 * Sets an app PIN with a two-step entry and confirmation. onActivityCreated fills defaults on
 * first start and then lets the PinKind and PinType arguments override them. drawView sizes the
 * PinInputView and routes each completed entry to handlePin. handlePin moves between Setting and
 * Check and saves the PIN through PinUnit when both entries match.
 */
package com.belnera.android.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.PinInputView;
import com.netease.nim.uikit.PinUnit;

/**
 * PIN码设置
 */
public class PinSetting extends MyFragment {

    String kind; //状态：Setting 设置模式、Check 确认模式
    String pwd; //设置的密码
    Integer type; //4=4位密码、6=6位密码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pin_verifyer, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The defaults are applied only on first start; the arguments below can still replace kind
        // and type every time.
        if (isFirstStart) {
            kind = "Setting";
            type = 4;
            pwd = "";
        }
        setNavigationTitle(this.getString(R.string.safe_app_pin));
        setNavigationBackButton();

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("PinKind"))
                kind = arguments.getString("PinKind");
            if (arguments.containsKey("PinType"))
                type = arguments.getInt("PinType", 0);
        }


        drawView();
    }


    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so drawView must not run before
     * that.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pinInputView)
    PinInputView pinInputView;

    public void drawView() {
        tvTitle.setText(R.string.pin_set_titile);

        // Only a type of exactly 4 gives four digits; any other value, such as 6 or 0, gives
        // Length6.
        if (type == 4) {
            pinInputView.setLoginType(PinInputView.Type.Length4);
        } else
            pinInputView.setLoginType(PinInputView.Type.Length6);
        // handlePin is called each time the input view reports that all digits are filled.
        pinInputView.setOnFullListener(this::handlePin);
    }


    private void handlePin(String code) {
        // A kind other than Setting or Check, for example one passed in PinKind, hits the default
        // case, and entries are ignored.
        switch (kind) {
            case "Setting":
                kind = "Check";
                pwd = code;

                tvTitle.setText(R.string.pin_set_titile_confirm);
                pinInputView.ClearAll();
                break;
            case "Check":
                // For example, entering 1234 and then 1234 calls setPin(4, "1234") and closes,
                // while 1234 followed by 1235 restarts at Setting. Starting directly in Check
                // leaves pwd empty, so the first entry always mismatches.
                if (pwd.equals(code)) {
                    new PinUnit().setPin(type, code);
                    closeFragment();
                } else {
                    ToastUtils.showShort("密码输入不一致");
                    kind = "Setting";
                    pwd = "";

                    tvTitle.setText(R.string.pin_set_titile);
                    pinInputView.ClearAll();
                }
                break;
            default:
                break;
        }
    }

}
