/*
 * Binds R.layout.pay_pwd_hint: a RelativeLayout root with a ShadowLayout from com.lihang under
 * R.id.btnNext and an AppCompatEditText under R.id.etPwdHint. The inflate overloads hand the
 * detached root to bind, which looks up both views and throws with the first missing id instead of
 * returning a partial binding.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

@SuppressWarnings("unused")
public final class PayPwdHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ShadowLayout, so the layout must use that class or a subclass at R.id.btnNext; any
   * other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final AppCompatEditText etPwdHint;

  private PayPwdHintBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
      @NonNull AppCompatEditText etPwdHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPwdHint = etPwdHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPwdHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPwdHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_pwd_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPwdHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPwdHint;
      AppCompatEditText etPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (etPwdHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout.
      return new PayPwdHintBinding((RelativeLayout) rootView, btnNext, etPwdHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
