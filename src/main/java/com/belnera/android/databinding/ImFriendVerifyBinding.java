/*
 * Binds the im_friend_verify layout, a RelativeLayout root with an avatar HeadImageView, a
 * SwitchButton and three TextViews, into one object of final fields. Both inflate overloads funnel
 * into bind, so views obtained by either route pass the same checks. The five children are looked
 * up in a fixed order, and the object is built only when all are present; otherwise a
 * NullPointerException naming the first missing id is thrown.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class ImFriendVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadImageView ivAvator;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  private ImFriendVerifyBinding(@NonNull RelativeLayout rootView, @NonNull HeadImageView ivAvator,
      @NonNull SwitchButton switchButton, @NonNull TextView tvID, @NonNull TextView tvMark,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.switchButton = switchButton;
    this.tvID = tvID;
    this.tvMark = tvMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFriendVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFriendVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the inflater's attach flag false lets it read layout
    // parameters for the parent's type without adding the view. The manual addView then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.im_friend_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFriendVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Because id is reassigned before each one, a break leaves it at
    // the view that was not found: for example R.id.tvMark when ivAvator, switchButton and tvID
    // all resolved.
    missingId: {
      id = R.id.ivAvator;
      HeadImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ImFriendVerifyBinding((RelativeLayout) rootView, ivAvator, switchButton, tvID,
          tvMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
