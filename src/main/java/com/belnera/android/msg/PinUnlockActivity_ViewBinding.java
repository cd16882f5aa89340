/*
 * Connects the btnForget view in the activity's layout to the activity's onClick through a
 * debouncing listener, and removes that listener on unbind. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. Calling unbind twice throws
 * IllegalStateException.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class PinUnlockActivity_ViewBinding implements Unbinder {
  private PinUnlockActivity target;

  private View view1;

  public PinUnlockActivity_ViewBinding(PinUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinUnlockActivity_ViewBinding(final PinUnlockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btnForget is absent, so view1 is never null when unbind runs.
    view = Utils.findRequiredView(source, R.id.btnForget, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
