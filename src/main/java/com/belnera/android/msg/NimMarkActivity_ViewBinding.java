/*
 * Routes clicks on NimMarkActivity's back and next buttons to its onClick through debouncing
 * listeners. unbind removes both listeners.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/** What ButterKnife's processor writes for NimMarkActivity's annotations; no processor runs in this build. */
public final class NimMarkActivity_ViewBinding implements Unbinder {
  private NimMarkActivity target;

  private View[] clickViews;

  public NimMarkActivity_ViewBinding(NimMarkActivity target) {
    // Searches the window's decor view, so it must run after setContentView; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NimMarkActivity_ViewBinding(final NimMarkActivity target, View source) {
    this.target = target;

    // Both ids share one onClick, which distinguishes them by the clicked view.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"), Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
