/*
 * Binds ImSystemMessage's layoutEmpty and rightBtn fields from the source view. Clicks on the
 * right image button go through a debouncing listener to target.onClick. unbind nulls those fields
 * and removes the listeners.
 */
package com.belnera.android.msg;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/** What ButterKnife's processor writes for ImSystemMessage's annotations; no processor runs in this build. */
public final class ImSystemMessage_ViewBinding implements Unbinder {
  private ImSystemMessage target;

  private View[] clickViews;

  public ImSystemMessage_ViewBinding(final ImSystemMessage target, View source) {
    this.target = target;
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", View.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.PageRightImgBtn, "field 'rightBtn'", ImageButton.class);
    // Looked up again by the same id as rightBtn, so it is the same view; keeping it in clickViews
    // lets unbind detach its listener.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.PageRightImgBtn, "method 'onClick'")};
    for (View view : clickViews) {
      // DebouncingOnClickListener drops further clicks until the reset posted by the first click
      // has run, so a double tap yields one onClick.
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
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutEmpty = null;
    target.rightBtn = null;
    target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
