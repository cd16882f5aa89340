/*
 * Binds the mobile_manager layout, whose RelativeLayout root must contain one rl_unbind_mobile
 * child; when that child is absent, bind fails with a NullPointerException naming that id.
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

/**
 * MobileManager视图绑定
 */
public final class MobileManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child tracked; bind stores it after confirming it exists.
   */
  @NonNull
  public final RelativeLayout rlUnbindMobile;

  private MobileManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlUnbindMobile) {
    this.rootView = rootView;
    this.rlUnbindMobile = rlUnbindMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the branch below adds the root to it, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rl_unbind_mobile;
      RelativeLayout rlUnbindMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlUnbindMobile == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise.
      return new MobileManagerBinding((RelativeLayout) rootView, rlUnbindMobile);
    }
    // With a single lookup, id here can only be R.id.rl_unbind_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
