/*
 * Binds the iv_back view of ImShareCardActivity to its onClick through a debouncing listener and
 * releases that binding in unbind. The one-argument constructor uses the window's decor view as
 * the search root.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class ImShareCardActivity_ViewBinding implements Unbinder {

  private ImShareCardActivity target;

  private View ivBack;

  public ImShareCardActivity_ViewBinding(ImShareCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImShareCardActivity_ViewBinding(final ImShareCardActivity target, View view) {
    this.target = target;

    View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
    ivBack = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
