/*
 * Binds the public_mynumkeyboard layout, whose root must be a MyNumKeyboard, and exposes that root
 * together with its RelativeLayout child; inflate builds the views and bind checks that the single
 * child exists.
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
import com.belnera.android.myview.MyNumKeyboard;

public final class PublicMynumkeyboardBinding implements ViewBinding {
  @NonNull
  private final MyNumKeyboard rootView;

  /**
   * Same object as rootView, since bind casts the one root view for both fields.
   */
  @NonNull
  public final MyNumKeyboard mynumkeyboard;

  @NonNull
  public final RelativeLayout mynumkeyboardView;

  private PublicMynumkeyboardBinding(@NonNull MyNumKeyboard rootView,
      @NonNull MyNumKeyboard mynumkeyboard, @NonNull RelativeLayout mynumkeyboardView) {
    this.rootView = rootView;
    this.mynumkeyboard = mynumkeyboard;
    this.mynumkeyboardView = mynumkeyboardView;
  }

  @Override
  @NonNull
  public MyNumKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMynumkeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMynumkeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root; attaching happens through
    // addView.
    View root = inflater.inflate(R.layout.public_mynumkeyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMynumkeyboardBinding bind(@NonNull View rootView) {
    // A root of any other class makes this cast throw ClassCastException before the child lookup.
    MyNumKeyboard mynumkeyboard = (MyNumKeyboard) rootView;

    int id = R.id.mynumkeyboard_view;
    RelativeLayout mynumkeyboardView = ViewBindings.findChildViewById(rootView, id);
    // With a single required child, no labeled block is needed to carry the failed id.
    if (mynumkeyboardView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PublicMynumkeyboardBinding((MyNumKeyboard) rootView, mynumkeyboard,
        mynumkeyboardView);
  }
}
