/*
 * Wraps the dialog_multi_code layout so callers reach its thirteen child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the tree and pass it to bind.
 * Bind is the only caller of the private constructor, so any returned instance has every field
 * set. getRoot returns the same LinearLayout that bind received.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

public final class DialogMultiCodeBinding implements ViewBinding {
  /**
   * Top of the tree that bind was given; bind casts it to LinearLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BtnToGoogleCode;

  @NonNull
  public final TextView BtnToSmsCode;

  @NonNull
  public final TextView btnSendEmail;

  @NonNull
  public final TextView btnSendSms;

  @NonNull
  public final AppCompatEditText etEmailCode;

  @NonNull
  public final AppCompatEditText etGoogleCode;

  @NonNull
  public final AppCompatEditText etSmcCode;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvCodeType;

  @NonNull
  public final TextView tvPaste;

  private DialogMultiCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView BtnToGoogleCode,
      @NonNull TextView BtnToSmsCode, @NonNull TextView btnSendEmail, @NonNull TextView btnSendSms,
      @NonNull AppCompatEditText etEmailCode, @NonNull AppCompatEditText etGoogleCode,
      @NonNull AppCompatEditText etSmcCode, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llGoogle, @NonNull LinearLayout llSms,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvCodeType,
      @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.BtnToGoogleCode = BtnToGoogleCode;
    this.BtnToSmsCode = BtnToSmsCode;
    this.btnSendEmail = btnSendEmail;
    this.btnSendSms = btnSendSms;
    this.etEmailCode = etEmailCode;
    this.etGoogleCode = etGoogleCode;
    this.etSmcCode = etSmcCode;
    this.llEmail = llEmail;
    this.llGoogle = llGoogle;
    this.llSms = llSms;
    this.shadowLayout = shadowLayout;
    this.tvCodeType = tvCodeType;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: parent only supplies layout params, and the
    // manual addView below keeps root as the layout's own top view, which bind needs. Inflating
    // with true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_multi_code, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first view not
    // found and skips to the error below. The order is fixed, from BtnToGoogleCode to tvPaste: if
    // btnSendSms were absent, three lookups succeed and the fourth breaks with id =
    // R.id.btnSendSms.
    missingId: {
      id = R.id.BtnToGoogleCode;
      // findChildViewById searches only below rootView, and its generic result is cast on
      // assignment, so a view with this id but another type throws ClassCastException here instead
      // of breaking.
      TextView BtnToGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (BtnToGoogleCode == null) {
        break missingId;
      }

      id = R.id.BtnToSmsCode;
      TextView BtnToSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (BtnToSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      TextView btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnSendSms;
      TextView btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      AppCompatEditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_google_code;
      AppCompatEditText etGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (etGoogleCode == null) {
        break missingId;
      }

      id = R.id.et_smc_code;
      AppCompatEditText etSmcCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmcCode == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_codeType;
      TextView tvCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeType == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new DialogMultiCodeBinding((LinearLayout) rootView, BtnToGoogleCode, BtnToSmsCode,
          btnSendEmail, btnSendSms, etEmailCode, etGoogleCode, etSmcCode, llEmail, llGoogle, llSms,
          shadowLayout, tvCodeType, tvPaste);
    }
    // getResourceName returns the full package:type/entry name, so for the case above the message
    // ends in id/btnSendSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
