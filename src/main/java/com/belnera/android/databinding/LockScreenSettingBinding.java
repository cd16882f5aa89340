/*
 * Binds the lock_screen_setting layout, a RelativeLayout root with an included arrow layout, a
 * password-type row and two text views. inflate produces the root, and bind looks up each child by
 * id in order. bind throws a NullPointerException naming the first missing id. The ivArrow child
 * is not stored as a view but wrapped in its own LayoutArrowRightBinding.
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

/**
 * LockScreenSetting视图绑定
 */
public final class LockScreenSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included arrow layout; its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final LayoutArrowRightBinding ivArrow;

  @NonNull
  public final RelativeLayout rlPwdType;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvReset;

  private LockScreenSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutArrowRightBinding ivArrow, @NonNull RelativeLayout rlPwdType,
      @NonNull TextView tvPwd, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlPwdType = rlPwdType;
    this.tvPwd = tvPwd;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_screen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ivArrow;
      View ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      // The included view is bound before rlPwdType is looked up, so anything
      // LayoutArrowRightBinding.bind throws escapes before the later ids are checked.
      LayoutArrowRightBinding binding_ivArrow = LayoutArrowRightBinding.bind(ivArrow);

      id = R.id.rlPwdType;
      RelativeLayout rlPwdType = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdType == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, even when all
      // children exist.
      return new LockScreenSettingBinding((RelativeLayout) rootView, binding_ivArrow, rlPwdType,
          tvPwd, tvReset);
    }
    // id names the last lookup tried; for example, a missing tvReset gives the message with the
    // tvReset resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
