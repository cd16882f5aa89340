/*
 * Binds R.layout.pay_pwd_modify_check, a RelativeLayout root with a ShadowLayout btnNext, an
 * ImageButton btnShowPwd, an AppCompatEditText etPayPwd and a TextView stored as tvTip. The
 * inflate overloads pass the detached root to bind, which checks the four ids in order and either
 * builds the binding or throws naming the first one missing.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

@SuppressWarnings("unused")
public final class PayPwdModifyCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final ImageButton btnShowPwd;

  @NonNull
  public final AppCompatEditText etPayPwd;

  /**
   * Found under R.id.tv_tip, an underscore id, unlike the other three fields here.
   */
  @NonNull
  public final TextView tvTip;

  private PayPwdModifyCheckBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
      @NonNull ImageButton btnShowPwd, @NonNull AppCompatEditText etPayPwd,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnShowPwd = btnShowPwd;
    this.etPayPwd = etPayPwd;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPwdModifyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPwdModifyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; attaching, when
    // asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_pwd_modify_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPwdModifyCheckBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnNext, btnShowPwd, etPayPwd, tv_tip; id holds the last one tried when a lookup
    // returns null.
    missingId: {
      id = R.id.btnNext;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnShowPwd;
      ImageButton btnShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPwd == null) {
        break missingId;
      }

      id = R.id.etPayPwd;
      AppCompatEditText etPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new PayPwdModifyCheckBinding((RelativeLayout) rootView, btnNext, btnShowPwd, etPayPwd,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
