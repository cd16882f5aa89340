/*
 * Connects the back view and one more view, found by a literal id, to the activity's onClick
 * through debouncing listeners, and detaches both on unbind. The one-argument constructor finds
 * views under the decor view, so the layout must be in place first. unbind may run only once: a
 * second call sees the null target and throws.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class RequestFriendActivity_ViewBinding implements Unbinder {
  private RequestFriendActivity target;

  private View view1;

  private View view2;

  public RequestFriendActivity_ViewBinding(RequestFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestFriendActivity_ViewBinding(final RequestFriendActivity target, View source) {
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
    // The same id value is bound in NimUserProfileActivity_ViewBinding; it is required here too,
    // so a layout without it makes construction fail.
    view = Utils.findRequiredView(source, 2131297767, "method 'onClick'");
    view2 = view;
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
    view2.setOnClickListener(null);
    view2 = null;
  }
}
