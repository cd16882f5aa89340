/*
 * Binds the select_contact layout: a RelativeLayout root, a LinearLayout named SegColumnLay, and
 * an included subtree exposed through a PublicButtonColumnHorizontalBinding rather than as a bare
 * view. bind finds the include's root view by id, hands it to that binding's bind, and then looks
 * up SegColumnLay. The object is built only when both steps succeed. inflate creates the tree from
 * the layout and feeds it through the same bind.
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

public final class SelectContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included subtree rather than its root View; callers reach the
   * include's contents through this object.
   */
  @NonNull
  public final PublicButtonColumnHorizontalBinding ButtonColumnHorizontal;

  @NonNull
  public final LinearLayout SegColumnLay;

  private SelectContactBinding(@NonNull RelativeLayout rootView,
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
  public static SelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ButtonColumnHorizontal;
      // Typed as a plain View because only its presence is checked here; the typed wrapping comes
      // from the nested bind call.
      View ButtonColumnHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ButtonColumnHorizontal == null) {
        break missingId;
      }
      // The nested bind runs before SegColumnLay is looked up, so any exception it raises surfaces
      // first and does not pass through the missing-id message below.
      PublicButtonColumnHorizontalBinding binding_ButtonColumnHorizontal = PublicButtonColumnHorizontalBinding.bind(ButtonColumnHorizontal);

      id = R.id.SegColumnLay;
      LinearLayout SegColumnLay = ViewBindings.findChildViewById(rootView, id);
      if (SegColumnLay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SelectContactBinding((RelativeLayout) rootView, binding_ButtonColumnHorizontal,
          SegColumnLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
