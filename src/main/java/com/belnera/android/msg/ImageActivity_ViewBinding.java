/*
 * Routes clicks on ImageActivity's back and save buttons to its single onClick, through debouncing
 * listeners. unbind removes both listeners.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/** What ButterKnife's processor writes for ImageActivity's annotations; no processor runs in this build. */
public final class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View[] clickViews;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // The activity form searches the window's decor view, so it must run after the content view is
    // set; otherwise findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    // Both ids share one onClick, which tells them apart by the view it receives.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"), Utils.findRequiredView(source, R.id.ivSave, "method 'onClick'")};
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
