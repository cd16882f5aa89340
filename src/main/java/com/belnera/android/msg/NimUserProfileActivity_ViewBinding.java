/*
 * Connects six views in the activity's layout to the activity's single onClick handler, and later
 * disconnects them. The constructor looks up each required view under the source view and keeps it
 * in a field. It then installs a debouncing listener that forwards the click to target.onClick.
 * unbind first clears target, then removes each listener and drops the view reference. unbind may
 * run only once after construction, because a second call finds target already null and throws.
 */
package com.belnera.android.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public final class NimUserProfileActivity_ViewBinding implements Unbinder {
  private NimUserProfileActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  /**
   * The window's decor view is used as the search root, so the activity's layout must already be
   * set before this constructor runs; otherwise the required ids cannot be found.
   */
  public NimUserProfileActivity_ViewBinding(NimUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NimUserProfileActivity_ViewBinding(final NimUserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every view field
    // is non-null afterwards and unbind can dereference them without checks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view1 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mark, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is located by a literal id value rather than an R constant; it must still exist in
    // the inflated layout or construction fails.
    view = Utils.findRequiredView(source, 2131297767, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296933, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296948, "method 'onClick'");
    view6 = view;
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

    // Listeners are removed before the fields are nulled so the views stop holding the anonymous
    // listeners, which capture target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
