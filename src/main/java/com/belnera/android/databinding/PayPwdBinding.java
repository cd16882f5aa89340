/*
 * Binds R.layout.pay_pwd, a RelativeLayout root with three RelativeLayout children. The ids use
 * underscores while the fields are camel case: R.id.rl_md_pay goes to rlMdPay, rl_pwd_tip to
 * rlPwdTip and rl_reset_pay to rlResetPay, so a renamed id must change in bind as well. inflate
 * funnels into bind, which builds the binding only when all three are found.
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

public final class PayPwdBinding implements ViewBinding {
  /**
   * 根布局View, i.e. {@link #getRoot()}.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final RelativeLayout rlMdPay;

  public final RelativeLayout rlPwdTip;

  public final RelativeLayout rlResetPay;

  private PayPwdBinding(@NonNull RelativeLayout rootView,
                @NonNull RelativeLayout rlMdPay,
                @NonNull RelativeLayout rlPwdTip,
                @NonNull RelativeLayout rlResetPay) {
    this.rootView = rootView;
    this.rlMdPay = rlMdPay;
    this.rlPwdTip = rlPwdTip;
    this.rlResetPay = rlResetPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 通过LayoutInflater，将layout文件inflater成View，
   * 然后调用{@link #bind(View)}
   */
  @NonNull
  public static PayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater，将layout文件inflater成View，
   * 绑定至parent，然后 {@link #bind(View)}
   */
  @NonNull
  public static PayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated without attaching so bind receives it directly; addView attaches
    // it afterward if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过layout文件inflater成的View生成{@link PayPwdBinding}.
   */
  @NonNull
  public static PayPwdBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing of rl_md_pay, rl_pwd_tip and rl_reset_pay, checked in
    // that order.
    missingId:
    {
      id = R.id.rl_md_pay;
      RelativeLayout rlMdPay = ViewBindings.findChildViewById(rootView, id);
      if (rlMdPay == null) {
        break missingId;
      }

      id = R.id.rl_pwd_tip;
      RelativeLayout rlPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdTip == null) {
        break missingId;
      }

      id = R.id.rl_reset_pay;
      RelativeLayout rlResetPay = ViewBindings.findChildViewById(rootView, id);
      if (rlResetPay == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new PayPwdBinding((RelativeLayout) rootView, rlMdPay, rlPwdTip, rlResetPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
