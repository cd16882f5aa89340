/*
 * Binds the verify_code layout's code entry field, an MNPasswordEditText, along with its get-code
 * button and tip text, to public fields over a RelativeLayout root. Callers use inflate to build
 * the tree, or bind on one already inflated. Both throw when any of the three IDs is absent.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

@SuppressWarnings("all")
public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MNPasswordEditText CodeET;

  @NonNull
  public final Button GetCodeBtn;

  @NonNull
  public final TextView TipTV;

  private VerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull MNPasswordEditText CodeET,
      @NonNull Button GetCodeBtn, @NonNull TextView TipTV) {
    this.rootView = rootView;
    this.CodeET = CodeET;
    this.GetCodeBtn = GetCodeBtn;
    this.TipTV = TipTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is left to addView
    // so the binding still holds the RelativeLayout root.
    View root = inflater.inflate(R.layout.verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CodeET;
      // Lookups stop at the first null. If CodeET and TipTV are both missing, only CodeET is
      // reported.
      MNPasswordEditText CodeET = ViewBindings.findChildViewById(rootView, id);
      if (CodeET == null) {
        break missingId;
      }

      id = R.id.GetCodeBtn;
      Button GetCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (GetCodeBtn == null) {
        break missingId;
      }

      id = R.id.TipTV;
      TextView TipTV = ViewBindings.findChildViewById(rootView, id);
      if (TipTV == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind throws ClassCastException on any other root
      // type.
      return new VerifyCodeBinding((RelativeLayout) rootView, CodeET, GetCodeBtn, TipTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
