/*
 * Binds R.layout.pay_pwd_modify, a RelativeLayout root with eight children found by id: four
 * TextViews Level1TV to Level4TV, a TextView SubmitButton, an ImageButton btnShowPwd and two
 * AppCompatEditTexts, etPayPwd and etConfirmPayPwd. Both inflate overloads end in bind, which
 * resolves all eight in a fixed order and only then calls the private constructor; a missing view
 * aborts with an exception naming it.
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

@SuppressWarnings("unused")
public final class PayPwdModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Level1TV;

  @NonNull
  public final TextView Level2TV;

  @NonNull
  public final TextView Level3TV;

  @NonNull
  public final TextView Level4TV;

  /**
   * Typed as TextView, so whatever view sits at R.id.SubmitButton must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView SubmitButton;

  @NonNull
  public final ImageButton btnShowPwd;

  @NonNull
  public final AppCompatEditText etConfirmPayPwd;

  @NonNull
  public final AppCompatEditText etPayPwd;

  /**
   * Parameter order must match the argument order in bind's final constructor call; eight
   * arguments share three types, so two of the same type swapped would still compile and land in
   * the wrong fields.
   */
  private PayPwdModifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView Level1TV,
      @NonNull TextView Level2TV, @NonNull TextView Level3TV, @NonNull TextView Level4TV,
      @NonNull TextView SubmitButton, @NonNull ImageButton btnShowPwd,
      @NonNull AppCompatEditText etConfirmPayPwd, @NonNull AppCompatEditText etPayPwd) {
    this.rootView = rootView;
    this.Level1TV = Level1TV;
    this.Level2TV = Level2TV;
    this.Level3TV = Level3TV;
    this.Level4TV = Level4TV;
    this.SubmitButton = SubmitButton;
    this.btnShowPwd = btnShowPwd;
    this.etConfirmPayPwd = etConfirmPayPwd;
    this.etPayPwd = etPayPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPwdModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPwdModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts; addView
    // then attaches it when requested, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pay_pwd_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPwdModifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run Level1TV, Level2TV, Level3TV, Level4TV, SubmitButton, btnShowPwd,
    // etConfirmPayPwd, etPayPwd; e.g. if both edit texts are missing, id is R.id.etConfirmPayPwd
    // at the break because it is checked first.
    missingId: {
      id = R.id.Level1TV;
      TextView Level1TV = ViewBindings.findChildViewById(rootView, id);
      if (Level1TV == null) {
        break missingId;
      }

      id = R.id.Level2TV;
      TextView Level2TV = ViewBindings.findChildViewById(rootView, id);
      if (Level2TV == null) {
        break missingId;
      }

      id = R.id.Level3TV;
      TextView Level3TV = ViewBindings.findChildViewById(rootView, id);
      if (Level3TV == null) {
        break missingId;
      }

      id = R.id.Level4TV;
      TextView Level4TV = ViewBindings.findChildViewById(rootView, id);
      if (Level4TV == null) {
        break missingId;
      }

      id = R.id.SubmitButton;
      TextView SubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (SubmitButton == null) {
        break missingId;
      }

      id = R.id.btnShowPwd;
      ImageButton btnShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPwd == null) {
        break missingId;
      }

      id = R.id.etConfirmPayPwd;
      AppCompatEditText etConfirmPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPayPwd == null) {
        break missingId;
      }

      id = R.id.etPayPwd;
      AppCompatEditText etPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPayPwd == null) {
        break missingId;
      }

      // Reached only after all eight non-null checks; the cast needs a RelativeLayout root.
      return new PayPwdModifyBinding((RelativeLayout) rootView, Level1TV, Level2TV, Level3TV,
          Level4TV, SubmitButton, btnShowPwd, etConfirmPayPwd, etPayPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
