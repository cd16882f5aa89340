/*
 * Routes clicks on NimMyProfile's back button, avatar and QR row to its onClick through debouncing
 * listeners. unbind removes all three listeners.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/** What ButterKnife's processor writes for NimMyProfile's annotations; no processor runs in this build. */
public final class NimMyProfile_ViewBinding implements Unbinder {
  private NimMyProfile target;

  private View[] clickViews;

  public NimMyProfile_ViewBinding(NimMyProfile target) {
    // Searches the window's decor view, so it must run after setContentView; otherwise
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public NimMyProfile_ViewBinding(final NimMyProfile target, View source) {
    this.target = target;

    // All three ids share one onClick, which distinguishes them by the clicked view.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"), Utils.findRequiredView(source, R.id.ivAvator, "method 'onClick'"), Utils.findRequiredView(source, R.id.rlQr, "method 'onClick'")};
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
