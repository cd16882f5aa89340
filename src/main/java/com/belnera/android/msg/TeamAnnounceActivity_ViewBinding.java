/*
 * Wires TeamAnnounceActivity's iv_back icon and layoutNext view to the activity's onClick through
 * ButterKnife's DebouncingOnClickListener, and keeps both views so unbind can detach them. All
 * binding happens in the constructor, and unbind must run at most once.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class TeamAnnounceActivity_ViewBinding implements Unbinder {
  private TeamAnnounceActivity target;

  private View ivBackView;

  private View layoutNextView;

  public TeamAnnounceActivity_ViewBinding(TeamAnnounceActivity target) {
    // Searches from the window's decor view, so both ids must exist somewhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TeamAnnounceActivity_ViewBinding(final TeamAnnounceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string only labels the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNext, "method 'onClick'");
    layoutNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutNextView.setOnClickListener(null);
    layoutNextView = null;
  }
}
