/*
 * Connects the iv_back view to the activity's onClick through a debouncing listener and removes
 * that listener on unbind. With the one-argument constructor the search root is the window's decor
 * view, so the content view must already be set. A second unbind throws because target is already
 * null.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View view1;

  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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

    // Clearing the listener drops the anonymous object that holds target, so the view no longer
    // keeps the activity reachable.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
