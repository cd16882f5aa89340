/*
 * View binding for the clear_pay_pwd layout. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the tip text, the button and the code input in that order
 * and returns them as typed fields. The first view it cannot find stops binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

/**
 * Binds clear_pay_pwd: a LinearLayout root with the tip text, the get-code button and the code
 * input.
 */
public final class ClearPayPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TipTV;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final MNPasswordEditText etCode;

  private ClearPayPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView TipTV,
      @NonNull Button btnGetCode, @NonNull MNPasswordEditText etCode) {
    this.rootView = rootView;
    this.TipTV = TipTV;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.clear_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearPayPwdBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the single error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.TipTV;
      TextView TipTV = ViewBindings.findChildViewById(rootView, id);
      if (TipTV == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      MNPasswordEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Reached only when TipTV, btnGetCode and etCode were all found.
      return new ClearPayPwdBinding((LinearLayout) rootView, TipTV, btnGetCode, etCode);
    }
    // The resource name of the missing id, for example com.belnera.android:id/etCode, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
