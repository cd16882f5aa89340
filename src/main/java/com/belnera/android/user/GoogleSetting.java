/*
 * First step of binding an authenticator: shows a newly generated secret, lets the user copy it or
 * open a help page, and hands it on to GoogleBind. The secret lives in mGoogleAuthSecret and is
 * written to the saved state. It is read back only while the field is still null, so initView
 * generates a new secret only when nothing was kept or restored.
 */
package com.belnera.android.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.databinding.GoogleSettingBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.GoogleAuthUtils;
import com.belnera.android.utils.UserUtils;
import com.belnera.android.web.BlockChain;

public class GoogleSetting extends MyFragment implements View.OnClickListener {
    private GoogleSettingBinding mBind;
    /**
     * Null until it is restored from saved state or generated in initView.
     */
    private String mGoogleAuthSecret;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated fragment would generate a different secret.
        outState.putString("GoogleAuthSecret", mGoogleAuthSecret);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.mBind = GoogleSettingBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.t212));
        setNavigationBackButton();

        // A non-null field means this fragment instance kept its secret, so the saved value is not
        // needed.
        if (mGoogleAuthSecret == null && savedInstanceState != null) {
            mGoogleAuthSecret = savedInstanceState.getString("GoogleAuthSecret");
        }
        initView();
    }

    private void initView() {
        // A secret is generated once and kept across recreation, so the same secret stays shown.
        if (mGoogleAuthSecret == null) {
            mGoogleAuthSecret = GoogleAuthUtils.INSTANCE.generalGoogleAuthSecret();
        }
        mBind.tvGoogleCode.setText(mGoogleAuthSecret);
        mBind.tvGoogleCode.setOnClickListener(this);
        mBind.tvHelp.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvGoogleCode) {
            // Copies the text shown on screen, which holds the same value as mGoogleAuthSecret.
            ClipboardUtils.copyText("Label", mBind.tvGoogleCode.getText().toString());
            ToastUtils.showShort(R.string.t_copied_success);
        } else if (id == R.id.tvHelp) {  //帮助说明
            Bundle bundle = new Bundle();
            bundle.putString("pageName", getString(R.string.t84));
            // The help page address depends only on whether the app language is Chinese; both
            // cases open in BlockChain under the title t84.
            boolean isLangChinese = UserUtils.INSTANCE.isChinese(MyApp.getContext());
            if (isLangChinese) {
                bundle.putString("pageUrl", "https://appsite.example/index.php/2019/09/30/%E5%A6%82%E4%BD%95%E8%AE%BE%E7%BD%AE%E8%B0%B7%E6%AD%8C%E9%AA%8C%E8%AF%81%E7%A0%81%EF%BC%9F/");
            } else {
                bundle.putString("pageUrl", "https://appsite.example/index.php/2020/02/21/how-to-set-google-authenticator%ef%bc%9f/");
            }
            startFragment(new BlockChain(), bundle);
        } else if (id == R.id.btnNext) {
            Bundle bundle = new Bundle();
            // GoogleBind reads this key from its arguments as the secret to verify.
            bundle.putString("GoogleAuthSecret", mBind.tvGoogleCode.getText().toString());
            startFragment(new GoogleBind(), bundle);
        }
    }
}
