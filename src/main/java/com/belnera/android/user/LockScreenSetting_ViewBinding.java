/*
 * ButterKnife view binding for LockScreenSetting: it assigns the four injected views and routes
 * taps on the type row and on the reset text to onClick, and unbind undoes both.
 */
package com.belnera.android.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public class LockScreenSetting_ViewBinding implements Unbinder {
  private LockScreenSetting target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields have been cleared.
   */
  private View rlPwdTypeView;
  private View tvResetView;

  public LockScreenSetting_ViewBinding(final LockScreenSetting target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlPwdType, "field 'rlPwdType' and method 'onClick'");
    target.rlPwdType = Utils.castView(view, R.id.rlPwdType, "field 'rlPwdType'", RelativeLayout.class);
    rlPwdTypeView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivArrow is only needed as a View, so no cast is done.
    target.ivArrow = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
  }

  @Override
  public void unbind() {
    LockScreenSetting target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPwdType = null;
    target.tvPwd = null;
    target.tvReset = null;
    target.ivArrow = null;

    // Removing the listeners stops later taps from reaching a fragment whose fields are now null.
    rlPwdTypeView.setOnClickListener(null);
    rlPwdTypeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
