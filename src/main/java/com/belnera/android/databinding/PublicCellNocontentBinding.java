/*
 * Wraps the public_cell_nocontent layout, whose root must be a LinearLayout, in a ViewBinding with
 * no child fields. Callers inflate the layout, optionally adding it to a parent, or bind a view
 * they already hold; every path ends in bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicCellNocontentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private PublicCellNocontentBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellNocontentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCellNocontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent lend layout parameters while the add
    // stays under the caller's flag. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.public_cell_nocontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellNocontentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    return new PublicCellNocontentBinding((android.widget.LinearLayout) rootView);
  }
}
