/*
 * Wraps the RelativeLayout root of the public_cell_line layout without binding any child view;
 * bind checks the root for null and casts it.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicCellLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PublicCellLineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCellLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; parent supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_cell_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellLineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since the cast below would otherwise let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicCellLineBinding((RelativeLayout) rootView);
  }
}
