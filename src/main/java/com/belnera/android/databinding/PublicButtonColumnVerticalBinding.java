/*
 * Binds the public_button_column_vertical layout, with a ButtonColumn root, to LinearLayout
 * ButtonColumnLay, Button ButtonColumnMoveBtn and ScrollView ButtonColumnScrollView. inflate
 * builds the tree from R.layout.public_button_column_vertical and passes it to bind, which finds
 * the three in that order and throws a NullPointerException naming the first missing id. Its ids
 * and field names match PublicButtonColumnHorizontalBinding, but the scroll field here is a
 * vertical ScrollView.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.ButtonColumn;

public final class PublicButtonColumnVerticalBinding implements ViewBinding {
  @NonNull
  private final ButtonColumn rootView;

  @NonNull
  public final LinearLayout ButtonColumnLay;

  @NonNull
  public final Button ButtonColumnMoveBtn;

  @NonNull
  public final ScrollView ButtonColumnScrollView;

  private PublicButtonColumnVerticalBinding(@NonNull ButtonColumn rootView,
      @NonNull LinearLayout ButtonColumnLay, @NonNull Button ButtonColumnMoveBtn,
      @NonNull ScrollView ButtonColumnScrollView) {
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
  public static PublicButtonColumnVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicButtonColumnVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attaching is done by addView afterwards; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_button_column_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicButtonColumnVerticalBinding bind(@NonNull View rootView) {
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
      // The declared ScrollView type decides the cast, so a HorizontalScrollView under this id
      // throws ClassCastException rather than being treated as missing.
      ScrollView ButtonColumnScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ButtonColumnScrollView == null) {
        break missingId;
      }

      // The cast to ButtonColumn runs only once all three lookups have succeeded.
      return new PublicButtonColumnVerticalBinding((ButtonColumn) rootView, ButtonColumnLay,
          ButtonColumnMoveBtn, ButtonColumnScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
