/*
 * Wraps the public_cell_more layout, whose root must be a LinearLayout, in a ViewBinding that
 * exposes only that root. Both inflate overloads end in bind, so a view inflated here and one
 * bound later pass through the same null check and cast.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicCellMoreBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private PublicCellMoreBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCellMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters, and the
    // add is done separately below. Passing attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.public_cell_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new PublicCellMoreBinding((android.widget.LinearLayout) rootView);
  }
}
