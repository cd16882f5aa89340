/*
 * Binds the user_qrcode layout: a QR image, a scan tip, a user info block with name, photo and ID
 * text, and save and share labels. bind looks each one up once and keeps it in a final public
 * field. The two inflate overloads differ only in parent handling, and both return bind's result,
 * so a binding exists only when every listed view was found.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

@SuppressWarnings("all")
public final class UserQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView QRCode;

  @NonNull
  public final TextView ScanTips;

  @NonNull
  public final RelativeLayout UserInfoLay;

  @NonNull
  public final TextView UsernameCellTV;

  @NonNull
  public final ImageFilterView ivUserPhoto;

  @NonNull
  public final TextView tvBoolID;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private UserQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView QRCode,
      @NonNull TextView ScanTips, @NonNull RelativeLayout UserInfoLay,
      @NonNull TextView UsernameCellTV, @NonNull ImageFilterView ivUserPhoto,
      @NonNull TextView tvBoolID, @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.QRCode = QRCode;
    this.ScanTips = ScanTips;
    this.UserInfoLay = UserInfoLay;
    this.UsernameCellTV = UsernameCellTV;
    this.ivUserPhoto = ivUserPhoto;
    this.tvBoolID = tvBoolID;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent to resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_qrcode, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, because nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // QRCode is looked up first. If several views are absent, only the first in this order
      // appears in the message.
      id = R.id.QRCode;
      ImageView QRCode = ViewBindings.findChildViewById(rootView, id);
      if (QRCode == null) {
        break missingId;
      }

      id = R.id.ScanTips;
      TextView ScanTips = ViewBindings.findChildViewById(rootView, id);
      if (ScanTips == null) {
        break missingId;
      }

      // These IDs also appear in UserProfileBinding. Each bind searches only below its own
      // rootView, so the same ID in two layouts does not clash.
      id = R.id.UserInfoLay;
      RelativeLayout UserInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoLay == null) {
        break missingId;
      }

      id = R.id.UsernameCellTV;
      TextView UsernameCellTV = ViewBindings.findChildViewById(rootView, id);
      if (UsernameCellTV == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageFilterView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tvBoolID;
      TextView tvBoolID = ViewBindings.findChildViewById(rootView, id);
      if (tvBoolID == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root cast throws ClassCastException if the layout's
      // top element is anything but a RelativeLayout.
      return new UserQrcodeBinding((RelativeLayout) rootView, QRCode, ScanTips, UserInfoLay,
          UsernameCellTV, ivUserPhoto, tvBoolID, tvSave, tvShare);
    }
    // For example, if only tvShare is missing, the block exits at the last check with id equal to
    // R.id.tvShare, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
