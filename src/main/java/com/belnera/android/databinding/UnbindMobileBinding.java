/*
 * Binds the unbind_mobile layout, a RelativeLayout root with three required children, to typed
 * fields. One child is an MNPasswordEditText from the maning pswedittext library. Inflation and
 * binding follow the same path as the other bindings in this package.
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

/**
 * View binding for {@link com.belnera.android.R.layout#unbind_mobile}.
 */
public final class UnbindMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TipTV;

  @NonNull
  public final Button btnGetCode;

  /**
   * Typed as the library's MNPasswordEditText, so the layout must use that class or a subclass at
   * this id, or the cast in bind fails.
   */
  @NonNull
  public final MNPasswordEditText etCode;

  private UnbindMobileBinding(@NonNull RelativeLayout rootView, @NonNull TextView TipTV,
      @NonNull Button btnGetCode, @NonNull MNPasswordEditText etCode) {
    this.rootView = rootView;
    this.TipTV = TipTV;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root rather than the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.unbind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // TipTV is checked first, then btnGetCode, then etCode; if several are missing, the earliest
      // in this order is reported.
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

      // The cast requires the root to be a RelativeLayout, else ClassCastException.
      return new UnbindMobileBinding((RelativeLayout) rootView, TipTV, btnGetCode, etCode);
    }
    // id still holds the failed lookup's resource id, which becomes its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
