/*
 * Binds the google_bind layout: a ShadowLayout held as btnNext, an AppCompatEditText and a paste
 * TextView under a RelativeLayout root. inflate passes the new tree to bind, which resolves
 * btnNext, etGoogle and tvPaste in that order. Bind stops at the first that is missing; otherwise
 * it builds the binding, whose getRoot returns the RelativeLayout.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

public final class GoogleBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ShadowLayout, not a TextView; bind casts the btnNext lookup to this type.
   */
  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final AppCompatEditText etGoogle;

  @NonNull
  public final TextView tvPaste;

  private GoogleBindBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
      @NonNull AppCompatEditText etGoogle, @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etGoogle = etGoogle;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own top view for bind, whether or not it is
    // then added to parent.
    View root = inflater.inflate(R.layout.google_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With etGoogle absent, btnNext is found, id becomes R.id.etGoogle, and the break sends that
    // id to the error below.
    missingId: {
      id = R.id.btnNext;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etGoogle;
      AppCompatEditText etGoogle = ViewBindings.findChildViewById(rootView, id);
      if (etGoogle == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      return new GoogleBindBinding((RelativeLayout) rootView, btnNext, etGoogle, tvPaste);
    }
    // Gives the readable name of whichever id broke out, such as one ending in id/etGoogle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
