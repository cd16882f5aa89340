/*
 * Shows the about screen: it sets the title and back button, shows a fixed version label, and
 * shows an update badge only when the version code stored through MmkvUtilKt is greater than
 * 20220332. It also wires the protocol row and the check-version row. The binding is inflated in
 * onCreateView and used by initView, which runs from onActivityCreated, so the views exist before
 * they are touched.
 */
package com.belnera.android.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belnera.android.R;
import com.belnera.android.databinding.AboutBinding;
import com.belnera.android.mode.UpdateApp;
import com.belnera.android.myui.MyFragment;
import com.netease.nim.uikit.MmkvUtilKt;

/**
 * 关于
 */
public class About extends MyFragment {

    private AboutBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment host attaches the returned
        // root.
        mBind = AboutBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    /**
     * 初始化
     */
    public void initView(){

        //  设置头部 ////////////////////////////////////////////////////////////////////////////////
        setNavigationTitle(getString(R.string.my_about));
        setNavigationBackButton();

        mBind.tvVersion.setText("v3.92");
        // A stored code of 20220332 or lower hides the badge; for example 20220400 shows it.
        if (MmkvUtilKt.getNewVersionCode() > 20220332){
            // 是否有版本更新 更新
            mBind.vVersionBadge.setVisibility(View.VISIBLE);
        }else{
            mBind.vVersionBadge.setVisibility(View.GONE);
        }


        // 前往 协议 ////////////////////////////////////////////////////////////////////////////////
        mBind.rlProtocol.setOnClickListener(v -> push(getString(R.string.my_about_protocol),"protocol"));


        // 点击升级 ////////////////////////////////////////////////////////////////////////////////
        mBind.rlCheckVersion.setOnClickListener(v -> {
            new UpdateApp(myContext).checkUpdate(true);
        });
    }
}
