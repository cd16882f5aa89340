/*
 * ButterKnife binding that links MultiCodeDialog's clickable views to it on construction and
 * removes every one of those links in unbind(). Each bound view stays in a field only until
 * unbind(), and target is the single shared receiver for all clicks.
 */
package com.belnera.android.myui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/**
 * Routes clicks on seven views (close, shadow layout, to Google code, send SMS, send e-mail, paste, to SMS code)
 * to the target's single onClick(View), which branches on view id.
 */
public final class MultiCodeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value is how unbind() detects a repeated
     * call.
     */
    private MultiCodeDialog target;

    /**
     * Which id each field holds is set only by the assignments in the constructor.
     */
    private View viewTvClose;
    private View viewShadowLayout;
    private View viewTvUseVoucher;
    private View viewBtnAddCode;
    private View viewBtnAddPeople;
    private View viewBtnCode;
    private View viewBtnSubmitCode;

    public MultiCodeDialog_ViewBinding(MultiCodeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, naming the bound method from
        // the description string, so a layout missing any of the seven views fails at bind time
        // rather than on click.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        viewTvClose = view;
        // Every listener only forwards to target.onClick(v); the passed view's id is what lets the
        // target tell the seven sources apart. DebouncingOnClickListener ignores further clicks
        // until the re-enable it posts has run.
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
        view = Utils.findRequiredView(source, R.id.BtnToGoogleCode, "method 'onClick'");
        viewTvUseVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendSms, "method 'onClick'");
        viewBtnAddCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendEmail, "method 'onClick'");
        viewBtnAddPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPaste, "method 'onClick'");
        viewBtnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.BtnToSmsCode, "method 'onClick'");
        viewBtnSubmitCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each view gets a null listener before its field is cleared, dropping the captured target
        // reference from views that may outlive the dialog.
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewShadowLayout.setOnClickListener(null);
        viewShadowLayout = null;
        viewTvUseVoucher.setOnClickListener(null);
        viewTvUseVoucher = null;
        viewBtnAddCode.setOnClickListener(null);
        viewBtnAddCode = null;
        viewBtnAddPeople.setOnClickListener(null);
        viewBtnAddPeople = null;
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewBtnSubmitCode.setOnClickListener(null);
        viewBtnSubmitCode = null;
    }
}
