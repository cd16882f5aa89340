/*
 * Wraps the root LinearLayout of the public_cell_default layout; no child views are bound, so the
 * binding holds only the root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicCellDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PublicCellDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCellDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind then casts;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_cell_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellDefaultBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than yielding a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicCellDefaultBinding((LinearLayout) rootView);
  }
}
