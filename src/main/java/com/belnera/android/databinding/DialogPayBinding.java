/*
 * Holds typed references into the dialog_pay layout: a password field, two TextViews and a
 * ShadowLayout under a LinearLayout root. inflate builds the tree and delegates to bind. Bind
 * resolves the four ids in order and calls the private constructor only once all are found, and
 * getRoot returns that root.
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

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BtnPwdTip;

  @NonNull
  public final AppCompatEditText etPassWord;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvPwdTip;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull TextView BtnPwdTip,
      @NonNull AppCompatEditText etPassWord, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvPwdTip) {
    this.rootView = rootView;
    this.BtnPwdTip = BtnPwdTip;
    this.etPassWord = etPassWord;
    this.shadowLayout = shadowLayout;
    this.tvPwdTip = tvPwdTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so nothing is added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    // Adding happens here, after inflation, so bind still receives the layout's root; passing true
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so whichever lookup breaks out leaves its own id for
    // the error message; for example, a missing et_passWord stops the search right after
    // BtnPwdTip.
    missingId: {
      id = R.id.BtnPwdTip;
      TextView BtnPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (BtnPwdTip == null) {
        break missingId;
      }

      id = R.id.et_passWord;
      AppCompatEditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      return new DialogPayBinding((LinearLayout) rootView, BtnPwdTip, etPassWord, shadowLayout,
          tvPwdTip);
    }
    // Turns the numeric id into its resource name, such as one ending in id/et_passWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
