/*
 * Wraps the public_selectview_checkbox layout, whose root view is itself the only bound view, cast
 * to MyButton. The inflate overloads inflate the layout and pass its root to bind, which does no
 * child lookups.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;
import com.belnera.android.myui.MyButton;

public final class PublicSelectviewCheckboxBinding implements ViewBinding {
  @NonNull
  private final MyButton rootView;

  private PublicSelectviewCheckboxBinding(@NonNull MyButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectviewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectviewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_selectview_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectviewCheckboxBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, this explicit check is the only guard against a null root; a
    // root that is not a MyButton fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicSelectviewCheckboxBinding((MyButton) rootView);
  }
}
