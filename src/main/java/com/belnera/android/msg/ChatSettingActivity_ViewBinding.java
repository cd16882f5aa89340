/*
 * Attaches the onClick handler of a ChatSettingActivity to five views in its layout and keeps a
 * reference to each view so that unbind can detach the listeners. The one-argument constructor
 * uses the window's decor view as the root for the view lookups. unbind may be called only once.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class ChatSettingActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChatSettingActivity target;

    private View view7f09029c;

    private View view7f09029d;

    private View view7f0902b5;

    private View view7f09019e;

    private View view7f09058e;

    /**
     * Searches the whole window, so the activity's content view must already be set.
     */
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through Utils.findRequiredView, which fails with the given description if
     * the view is missing from source. All five views forward to the same target.onClick, which
     * tells them apart by the view passed in.
     */
    public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.itemLayout, "method 'onClick'");
        view7f09029c = view;
        // Wraps the click in a DebouncingOnClickListener, which filters out rapid repeat clicks
        // before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemLayout2, "method 'onClick'");
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0902b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearMsg, "method 'onClick'");
        view7f09019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuit, "method 'onClick'");
        view7f09058e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later call fail here, before the null view fields below
        // could be touched.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching each listener releases its reference to target, then the view reference is
        // dropped.
        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f09019e.setOnClickListener(null);
        view7f09019e = null;
        view7f09058e.setOnClickListener(null);
        view7f09058e = null;
    }
}
