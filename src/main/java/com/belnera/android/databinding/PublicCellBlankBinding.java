/*
 * Binds the public_cell_blank layout: a RelativeLayout root and one child view, BlankView, held as
 * a plain View. With a single child, bind skips the labeled block the other bindings use and
 * checks its one lookup directly.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicCellBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View BlankView;

  private PublicCellBlankBinding(@NonNull RelativeLayout rootView, @NonNull View BlankView) {
    this.rootView = rootView;
    this.BlankView = BlankView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCellBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.public_cell_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellBlankBinding bind(@NonNull View rootView) {
    // Because BlankView is typed View, any view with this id is accepted; only its absence fails.
    View BlankView = ViewBindings.findChildViewById(rootView, R.id.BlankView);
    if (BlankView == null) {
      // Names R.id.BlankView directly, since there is no id variable to carry the failing lookup.
      String missingId =
          rootView.getResources().getResourceName(R.id.BlankView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PublicCellBlankBinding((RelativeLayout) rootView, BlankView);
  }
}
