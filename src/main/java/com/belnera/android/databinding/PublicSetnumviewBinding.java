/*
 * Wraps the public_setnumview layout, whose root is cast to SetNumView, and exposes
 * SetNumViewAddBtn, SetNumViewEditText and SetNumViewSubBtn as final fields. The one-argument
 * inflate delegates with no parent and no attachment; the three-argument form inflates, optionally
 * attaches, and calls bind. bind resolves each child in declaration order and throws on the first
 * one missing, so a returned binding holds all three views.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.MyNumEditText;
import com.belnera.android.myview.SetNumView;

public final class PublicSetnumviewBinding implements ViewBinding {
  @NonNull
  private final SetNumView rootView;

  @NonNull
  public final ImageButton SetNumViewAddBtn;

  @NonNull
  public final MyNumEditText SetNumViewEditText;

  @NonNull
  public final ImageButton SetNumViewSubBtn;

  private PublicSetnumviewBinding(@NonNull SetNumView rootView,
      @NonNull ImageButton SetNumViewAddBtn, @NonNull MyNumEditText SetNumViewEditText,
      @NonNull ImageButton SetNumViewSubBtn) {
    this.rootView = rootView;
    this.SetNumViewAddBtn = SetNumViewAddBtn;
    this.SetNumViewEditText = SetNumViewEditText;
    this.SetNumViewSubBtn = SetNumViewSubBtn;
  }

  @Override
  @NonNull
  public SetNumView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSetnumviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSetnumviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; because attachToRoot is false the inflater
    // returns the inflated root itself, which bind then checks and casts.
    View root = inflater.inflate(R.layout.public_setnumview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSetnumviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.SetNumViewAddBtn;
      ImageButton SetNumViewAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetNumViewAddBtn == null) {
        break missingId;
      }

      id = R.id.SetNumViewEditText;
      // The lookup is generic, so the result is typed as MyNumEditText by this assignment; a view
      // with this ID of a different type fails here with ClassCastException.
      MyNumEditText SetNumViewEditText = ViewBindings.findChildViewById(rootView, id);
      if (SetNumViewEditText == null) {
        break missingId;
      }

      id = R.id.SetNumViewSubBtn;
      ImageButton SetNumViewSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetNumViewSubBtn == null) {
        break missingId;
      }

      return new PublicSetnumviewBinding((SetNumView) rootView, SetNumViewAddBtn, SetNumViewEditText,
          SetNumViewSubBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
