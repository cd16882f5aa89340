/*
 * Wraps the public_switchview layout, whose root is cast to SwitchView, and exposes an ImageView
 * and a LinearLayout child. Every construction path runs through bind: the inflate overloads
 * inflate the layout and pass its root on, and bind either finds both children and builds the
 * binding or throws NullPointerException naming the missing one.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.SwitchView;

public final class PublicSwitchviewBinding implements ViewBinding {
  @NonNull
  private final SwitchView rootView;

  @NonNull
  public final ImageView SwitchViewImageView;

  @NonNull
  public final LinearLayout SwitchViewLinearLayout;

  private PublicSwitchviewBinding(@NonNull SwitchView rootView,
      @NonNull ImageView SwitchViewImageView, @NonNull LinearLayout SwitchViewLinearLayout) {
    this.rootView = rootView;
    this.SwitchViewImageView = SwitchViewImageView;
    this.SwitchViewLinearLayout = SwitchViewLinearLayout;
  }

  @Override
  @NonNull
  public SwitchView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSwitchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSwitchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the inflated layout rather
    // than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.public_switchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSwitchviewBinding bind(@NonNull View rootView) {
    int id;
    // SwitchViewImageView is looked up first, so when both children are absent the message names
    // it, not SwitchViewLinearLayout.
    missingId: {
      id = R.id.SwitchViewImageView;
      ImageView SwitchViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (SwitchViewImageView == null) {
        break missingId;
      }

      id = R.id.SwitchViewLinearLayout;
      LinearLayout SwitchViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwitchViewLinearLayout == null) {
        break missingId;
      }

      return new PublicSwitchviewBinding((SwitchView) rootView, SwitchViewImageView,
          SwitchViewLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
