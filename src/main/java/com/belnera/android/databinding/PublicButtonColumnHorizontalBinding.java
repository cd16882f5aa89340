/*
 * Binds the public_button_column_horizontal layout, whose root is a ButtonColumn, to three
 * children: LinearLayout ButtonColumnLay, Button ButtonColumnMoveBtn and HorizontalScrollView
 * ButtonColumnScrollView. inflate builds the tree and hands it to bind, which looks the three up
 * in that order and throws a NullPointerException naming the first one missing. It uses the same
 * ids and field names as PublicButtonColumnVerticalBinding, differing in layout file and in the
 * type of the scroll view.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.ButtonColumn;

public final class PublicButtonColumnHorizontalBinding implements ViewBinding {
  /**
   * Typed as ButtonColumn, so getRoot returns that type and bind requires the inflated root to be
   * one.
   */
  @NonNull
  private final ButtonColumn rootView;

  @NonNull
  public final LinearLayout ButtonColumnLay;

  @NonNull
  public final Button ButtonColumnMoveBtn;

  @NonNull
  public final HorizontalScrollView ButtonColumnScrollView;

  private PublicButtonColumnHorizontalBinding(@NonNull ButtonColumn rootView,
      @NonNull LinearLayout ButtonColumnLay, @NonNull Button ButtonColumnMoveBtn,
      @NonNull HorizontalScrollView ButtonColumnScrollView) {
    this.rootView = rootView;
    this.ButtonColumnLay = ButtonColumnLay;
    this.ButtonColumnMoveBtn = ButtonColumnMoveBtn;
    this.ButtonColumnScrollView = ButtonColumnScrollView;
  }

  @Override
  @NonNull
  public ButtonColumn getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicButtonColumnHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicButtonColumnHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; parent still supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_button_column_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicButtonColumnHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      id = R.id.ButtonColumnLay;
      LinearLayout ButtonColumnLay = ViewBindings.findChildViewById(rootView, id);
      if (ButtonColumnLay == null) {
        break missingId;
      }

      id = R.id.ButtonColumnMoveBtn;
      Button ButtonColumnMoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (ButtonColumnMoveBtn == null) {
        break missingId;
      }

      id = R.id.ButtonColumnScrollView;
      // The declared HorizontalScrollView type decides the cast, so a view with this id of another
      // type, such as a plain ScrollView, throws ClassCastException rather than the missing-view
      // NullPointerException.
      HorizontalScrollView ButtonColumnScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ButtonColumnScrollView == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // ButtonColumn fails last.
      return new PublicButtonColumnHorizontalBinding((ButtonColumn) rootView, ButtonColumnLay,
          ButtonColumnMoveBtn, ButtonColumnScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
