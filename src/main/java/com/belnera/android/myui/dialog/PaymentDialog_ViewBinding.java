package com.belnera.android.myui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/**
 * Sends clicks on the close text, the close button and the shadow layout to the target's
 * onClick(View).
 */
public final class PaymentDialog_ViewBinding implements Unbinder {
    private PaymentDialog target;

    private View viewTvClose;
    private View viewBtnClose;
    private View viewShadowLayout;

    public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in source, so the layout must contain all three views.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        viewTvClose = view;
        // Shared debouncing: a click is ignored while an earlier debounced click's re-enable is
        // still queued on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.BtnPwdTip, "method 'onClick'");
        viewBtnClose = view;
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
    }

    @Override
    public void unbind() {
        // Throws on a second call. Removing the listeners below releases the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewShadowLayout.setOnClickListener(null);
        viewShadowLayout = null;
    }
}
