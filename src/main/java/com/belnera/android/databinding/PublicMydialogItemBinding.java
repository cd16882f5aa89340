/*
 * Binds the public_mydialog_item layout, whose root is a single TextView that is exposed as the
 * field text1. bind does no child lookup: it rejects a null root and casts the rest.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicMydialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as getRoot returns, the root itself.
   */
  @NonNull
  public final TextView text1;

  private PublicMydialogItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMydialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMydialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout parameters. An attachToParent of true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.public_mydialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMydialogItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the field is the root cast, it cannot be absent, but a root of any other type throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new PublicMydialogItemBinding((TextView) rootView, text1);
  }
}
