/*
 * Binds MessageIndex's title bar, unread-count and tip views. Clicks on the tip, contacts and more
 * controls go to its onClick through debouncing listeners. unbind nulls the three fields and
 * removes the listeners.
 */
package com.belnera.android.msg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/** What ButterKnife's processor writes for MessageIndex's annotations; no processor runs in this build. */
public final class MessageIndex_ViewBinding implements Unbinder {
  private MessageIndex target;

  private View[] clickViews;

  public MessageIndex_ViewBinding(final MessageIndex target, View source) {
    this.target = target;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvSysUnRead = Utils.findRequiredViewAsType(source, R.id.tvSysUnRead, "field 'tvSysUnRead'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // tv_tip is both a bound field and a click source; iv_contacts and iv_more serve only as click
    // sources and get no field.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.tv_tip, "method 'onClick'"), Utils.findRequiredView(source, R.id.iv_contacts, "method 'onClick'"), Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three views share this onClick, which has to tell them apart by the view passed
          // in.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlTitle = null;
    target.tvSysUnRead = null;
    target.tvTip = null;
    target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
