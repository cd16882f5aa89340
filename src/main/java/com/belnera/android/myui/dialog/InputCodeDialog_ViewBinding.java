/*
 * ButterKnife view binding for InputCodeDialog: the constructor looks up four views in source and
 * routes each one's click to the target's single onClick(View), which must tell them apart by view
 * id. unbind() reverses this, and each view is kept in a field solely so its listener can be
 * removed there.
 */
package com.belnera.android.myui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class InputCodeDialog_ViewBinding implements Unbinder {
    private InputCodeDialog target;

    private View viewTvClose;
    private View viewShadowLayout;
    private View viewBtnCancel;
    private View viewTvUseVoucher;

    public InputCodeDialog_ViewBinding(InputCodeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, using the description string
        // in the message, so a layout change that drops any of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        viewTvClose = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts has run,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shadowLayout, "method 'onClick'");
        viewShadowLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPaste, "method 'onClick'");
        viewTvUseVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws rather than passing silently; nulling target marks the binding
        // as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the anonymous class that captured target, so views that
        // outlive the dialog no longer keep it reachable.
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewShadowLayout.setOnClickListener(null);
        viewShadowLayout = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewTvUseVoucher.setOnClickListener(null);
        viewTvUseVoucher = null;
    }
}
