/*
 * Binds the act_web_page layout, whose root is itself the FrameLayout exposed as flRecent. No
 * child lookup is needed, so bind only checks for null and casts.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class ActWebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRecent;

  private ActWebPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRecent) {
    this.rootView = rootView;
    this.flRecent = flRecent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebPageBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based binders, there is no resource-name message here; a null root fails
    // with the bare text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRecent and rootView are the same object, so getRoot() and flRecent always return one
    // FrameLayout. A root of another type throws ClassCastException here.
    FrameLayout flRecent = (FrameLayout) rootView;

    return new ActWebPageBinding((FrameLayout) rootView, flRecent);
  }
}
