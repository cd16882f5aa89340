/*
 * Binds the public_linearlayout layout, whose root is a LinearLayout that is also exposed as the
 * public field LinearLayout. No child is looked up, so binding fails only on a null root or a root
 * of another type.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * This field and getRoot hold the same object, the root view itself.
   */
  @NonNull
  public final android.widget.LinearLayout LinearLayout;

  private PublicLinearlayoutBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.LinearLayout LinearLayout) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent lends layout parameters only. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.public_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLinearlayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast, so it can never be missing; a non-LinearLayout root throws
    // ClassCastException here.
    android.widget.LinearLayout LinearLayout = (android.widget.LinearLayout) rootView;

    return new PublicLinearlayoutBinding((android.widget.LinearLayout) rootView, LinearLayout);
  }
}
