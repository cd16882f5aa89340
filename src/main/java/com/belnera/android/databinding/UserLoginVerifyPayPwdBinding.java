/*
 * Holds typed references to the next button, show-password toggle, pay-password field, forget link
 * and tip text of the user_login_verify_pay_pwd layout, whose root is a RelativeLayout. Both
 * inflate overloads end in bind, which looks up every child by ID once, so callers read the public
 * fields instead of searching the tree.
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

@SuppressWarnings("all")
public final class UserLoginVerifyPayPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final ImageButton btnShowPwd;

  @NonNull
  public final AppCompatEditText etPayPwd;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvTip;

  private UserLoginVerifyPayPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout btnNext, @NonNull ImageButton btnShowPwd,
      @NonNull AppCompatEditText etPayPwd, @NonNull TextView tvForget, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnShowPwd = btnShowPwd;
    this.etPayPwd = etPayPwd;
    this.tvForget = tvForget;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginVerifyPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginVerifyPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and attaching
    // happens through addView below. A true attachToParent with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_login_verify_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginVerifyPayPwdBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the first view not found. Lookups run
    // in field order.
    int id;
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

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The field tvTip is found under the tv_tip ID, not tvTip, so renaming that ID in the layout
      // changes this lookup.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new UserLoginVerifyPayPwdBinding((RelativeLayout) rootView, btnNext, btnShowPwd,
          etPayPwd, tvForget, tvTip);
    }
    // Reached only through a break. For example, if etPayPwd is absent, id holds R.id.etPayPwd and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
