/*
 * Binds the user_code_list layout, whose binding needs no views beyond its RelativeLayout root, so
 * bind only checks and casts the root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class UserCodeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UserCodeListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCodeListBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only null guard, and it reports the
    // parameter name instead of a resource name; a non-null root of another type still fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserCodeListBinding((RelativeLayout) rootView);
  }
}
