/*
 * Binds the act_user_profile layout, whose RelativeLayout root carries ten required children:
 * image and text views, a ShadowLayout, a RoundedImageView, a nested RelativeLayout and a
 * SwitchButton. inflate creates the view tree detached, optionally adds it to a parent, then calls
 * bind. bind checks each child id in declaration order and either returns a binding with every
 * field non-null or throws. Callers read the public final fields directly, and getRoot returns the
 * same root every time.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView markto;

  /**
   * Also a RelativeLayout, like the root, but it is found under the root by rl_mark, so it is a
   * different view from rootView.
   */
  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  private ActUserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
      @NonNull RoundedImageView ivAvator, @NonNull ImageView ivVip, @NonNull ImageView markto,
      @NonNull RelativeLayout rlMark, @NonNull SwitchButton switchButton, @NonNull TextView tvBtn,
      @NonNull TextView tvID, @NonNull TextView tvMark, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivAvator = ivAvator;
    this.ivVip = ivVip;
    this.markto = markto;
    this.rlMark = rlMark;
    this.switchButton = switchButton;
    this.tvBtn = tvBtn;
    this.tvID = tvID;
    this.tvMark = tvMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserProfileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    // Ten lookups run in field order from btnNext to tvName, and the first null one ends the
    // block. For example, missing ivVip and tvName together yields a message naming ivVip, and the
    // later children are never searched.
    missingId: {
      id = R.id.btnNext;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivAvator;
      RoundedImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.markto;
      ImageView markto = ViewBindings.findChildViewById(rootView, id);
      if (markto == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // findChildViewById returns its result cast to the declared type, so a view under
      // switch_button of some other class fails here with ClassCastException rather than reaching
      // the missing-view message.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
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

      // Every argument here has passed its null check, which is what lets the constructor
      // parameters carry @NonNull.
      return new ActUserProfileBinding((RelativeLayout) rootView, btnNext, ivAvator, ivVip, markto,
          rlMark, switchButton, tvBtn, tvID, tvMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
