/*
 * Binds the public_cell_empty layout: a LinearLayout root plus a TextView CellMessageTV and an
 * ImageView CellTipsImgV. bind looks up the two children in that order and throws a
 * NullPointerException naming the first missing one. CellLay is not looked up at all but taken
 * from the root itself.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicCellEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child, so CellLay and getRoot() return the same object and
   * changes through one show in the other.
   */
  @NonNull
  public final LinearLayout CellLay;

  @NonNull
  public final TextView CellMessageTV;

  @NonNull
  public final ImageView CellTipsImgV;

  private PublicCellEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout CellLay,
      @NonNull TextView CellMessageTV, @NonNull ImageView CellTipsImgV) {
    this.rootView = rootView;
    this.CellLay = CellLay;
    this.CellMessageTV = CellMessageTV;
    this.CellTipsImgV = CellTipsImgV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCellEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards so bind receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_cell_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, ahead of any missing-view check; this step never breaks out of
      // the block, so id is always set before a break.
      LinearLayout CellLay = (LinearLayout) rootView;
      id = R.id.CellMessageTV;
      TextView CellMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (CellMessageTV == null) {
        break missingId;
      }

      id = R.id.CellTipsImgV;
      ImageView CellTipsImgV = ViewBindings.findChildViewById(rootView, id);
      if (CellTipsImgV == null) {
        break missingId;
      }

      return new PublicCellEmptyBinding((LinearLayout) rootView, CellLay, CellMessageTV,
          CellTipsImgV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
