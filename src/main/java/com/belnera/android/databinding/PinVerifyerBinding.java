/*
 * Binds the pin_verifyer layout, whose root is a RelativeLayout, to a PinInputView pinInputView
 * and a TextView tvTitle. inflate builds the tree from R.layout.pin_verifyer and delegates to
 * bind, which looks up pinInputView then tvTitle and throws a NullPointerException naming the
 * first missing id. Only when both are found does it cast the root and build the binding.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.PinInputView;

public final class PinVerifyerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinInputView pinInputView;

  @NonNull
  public final TextView tvTitle;

  private PinVerifyerBinding(@NonNull RelativeLayout rootView, @NonNull PinInputView pinInputView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pinInputView = pinInputView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinVerifyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinVerifyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is the layout root; parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pin_verifyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinVerifyerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      id = R.id.pinInputView;
      PinInputView pinInputView = ViewBindings.findChildViewById(rootView, id);
      if (pinInputView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last, so a root of another type shows up as
      // ClassCastException only after both children are found.
      return new PinVerifyerBinding((RelativeLayout) rootView, pinInputView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
