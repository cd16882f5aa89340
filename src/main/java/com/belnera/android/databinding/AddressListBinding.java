/*
 * Binds the address_list layout, a RelativeLayout root holding an included layout under
 * ButtonColumnHorizontal and a LinearLayout under SegColumnLay. bind finds the included root as a
 * plain View, wraps it with PublicButtonColumnHorizontalBinding.bind, and exposes that nested
 * binding as a field. Callers reach the included children through it.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class AddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PublicButtonColumnHorizontalBinding ButtonColumnHorizontal;

  @NonNull
  public final LinearLayout SegColumnLay;

  private AddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicButtonColumnHorizontalBinding ButtonColumnHorizontal,
      @NonNull LinearLayout SegColumnLay) {
    this.rootView = rootView;
    this.ButtonColumnHorizontal = ButtonColumnHorizontal;
    this.SegColumnLay = SegColumnLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.ButtonColumnHorizontal;
      // Looked up as a plain View because the field holds a binding, not a view; the null check
      // here covers only the include's root, not its children.
      View ButtonColumnHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ButtonColumnHorizontal == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here and SegColumnLay is never
      // looked up, so this method's own missing-view message is not produced.
      PublicButtonColumnHorizontalBinding binding_ButtonColumnHorizontal = PublicButtonColumnHorizontalBinding.bind(ButtonColumnHorizontal);

      id = R.id.SegColumnLay;
      LinearLayout SegColumnLay = ViewBindings.findChildViewById(rootView, id);
      if (SegColumnLay == null) {
        break missingId;
      }

      return new AddressListBinding((RelativeLayout) rootView, binding_ButtonColumnHorizontal,
          SegColumnLay);
    }
    // Covers only ButtonColumnHorizontal and SegColumnLay, the two ids this method assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
