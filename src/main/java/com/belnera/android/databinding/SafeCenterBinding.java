/*
 * Wraps the safe_center layout, whose root is a RelativeLayout, and exposes fourteen children as
 * final fields: two ImageViews, a SwitchButton from com.kyleduo.switchbutton, five
 * RelativeLayouts, a StepsView and five TextViews. Callers inflate the layout through the two
 * inflate overloads or hand an existing tree to bind, and every path ends in bind. bind looks the
 * children up in a fixed order and throws at the first missing ID, so a returned binding never
 * holds a null field.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.StepsView;
import com.kyleduo.switchbutton.SwitchButton;

public final class SafeCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowMail;

  @NonNull
  public final ImageView ivArrowMobile;

  @NonNull
  public final SwitchButton modeSwitchBtn;

  @NonNull
  public final RelativeLayout rlAppPwd;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlPayPwd;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView tvAppPwd;

  /**
   * Looked up by R.id.tv_email; the field name is camel case but the layout ID is not, so renaming
   * the ID in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoogle;

  /**
   * Looked up by R.id.tv_level, another field whose name differs from its layout ID.
   */
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  /**
   * Parameters follow the alphabetical field order, the same order bind resolves them in; since
   * many share a type, swapping two arguments of the same type would compile but bind the wrong
   * views.
   */
  private SafeCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowMail,
      @NonNull ImageView ivArrowMobile, @NonNull SwitchButton modeSwitchBtn,
      @NonNull RelativeLayout rlAppPwd, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlGoogle, @NonNull RelativeLayout rlMobile,
      @NonNull RelativeLayout rlPayPwd, @NonNull StepsView stepsView, @NonNull TextView tvAppPwd,
      @NonNull TextView tvEmail, @NonNull TextView tvGoogle, @NonNull TextView tvLevel,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.ivArrowMail = ivArrowMail;
    this.ivArrowMobile = ivArrowMobile;
    this.modeSwitchBtn = modeSwitchBtn;
    this.rlAppPwd = rlAppPwd;
    this.rlEmail = rlEmail;
    this.rlGoogle = rlGoogle;
    this.rlMobile = rlMobile;
    this.rlPayPwd = rlPayPwd;
    this.stepsView = stepsView;
    this.tvAppPwd = tvAppPwd;
    this.tvEmail = tvEmail;
    this.tvGoogle = tvGoogle;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's RelativeLayout root, which bind
    // casts; the parent only supplies layout params, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.safe_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the exception names the first absent view; for example, if
    // tv_email is missing, the message reads "Missing required view with ID: " plus its resource
    // name, in the form package:id/tv_email, and the later tvGoogle, tv_level and tvMobile lookups
    // never run.
    missingId: {
      id = R.id.ivArrowMail;
      ImageView ivArrowMail = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMail == null) {
        break missingId;
      }

      id = R.id.ivArrowMobile;
      ImageView ivArrowMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMobile == null) {
        break missingId;
      }

      id = R.id.modeSwitchBtn;
      // The result is assigned to SwitchButton, so a view with this ID of another type throws
      // ClassCastException here rather than at first use.
      SwitchButton modeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.rlAppPwd;
      RelativeLayout rlAppPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlAppPwd == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlGoogle;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.rlMobile;
      RelativeLayout rlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlMobile == null) {
        break missingId;
      }

      id = R.id.rlPayPwd;
      RelativeLayout rlPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPayPwd == null) {
        break missingId;
      }

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.tvAppPwd;
      TextView tvAppPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPwd == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      return new SafeCenterBinding((RelativeLayout) rootView, ivArrowMail, ivArrowMobile,
          modeSwitchBtn, rlAppPwd, rlEmail, rlGoogle, rlMobile, rlPayPwd, stepsView, tvAppPwd,
          tvEmail, tvGoogle, tvLevel, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
