/*
 * Binds the invitation layout, a RelativeLayout root with seventeen required children. These are
 * image views, containers including a ShadowLayout and a ConstraintLayout, an ImageButton, an
 * ImageFilterView and seven TextViews. Views come from either inflate overload or from an existing
 * tree passed to bind. In each case bind searches for each child by id in the order the fields are
 * declared and constructs the holder only after every lookup succeeds. A single absent id ends
 * binding with a NullPointerException that names it, so the layout must contain every id bound
 * here.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

public final class InvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView CodeIV;

  @NonNull
  public final ImageView QRCode;

  @NonNull
  public final LinearLayout ShareBottomLay;

  @NonNull
  public final TextView ShareTV1;

  @NonNull
  public final TextView ShareTV2;

  @NonNull
  public final ConstraintLayout ShareTopLay;

  @NonNull
  public final RelativeLayout ShareViewLay;

  @NonNull
  public final ImageButton ibDown;

  @NonNull
  public final ImageFilterView ivUserPhoto;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final ShadowLayout shareBG;

  @NonNull
  public final LinearLayout shareDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * The constructor is private, so instances come only from bind, and every field is non-null once
   * an object exists.
   */
  private InvitationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView CodeIV,
      @NonNull ImageView QRCode, @NonNull LinearLayout ShareBottomLay, @NonNull TextView ShareTV1,
      @NonNull TextView ShareTV2, @NonNull ConstraintLayout ShareTopLay,
      @NonNull RelativeLayout ShareViewLay, @NonNull ImageButton ibDown,
      @NonNull ImageFilterView ivUserPhoto, @NonNull RelativeLayout refreshLayout,
      @NonNull ShadowLayout shareBG, @NonNull LinearLayout shareDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvCopy, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CodeIV = CodeIV;
    this.QRCode = QRCode;
    this.ShareBottomLay = ShareBottomLay;
    this.ShareTV1 = ShareTV1;
    this.ShareTV2 = ShareTV2;
    this.ShareTopLay = ShareTopLay;
    this.ShareViewLay = ShareViewLay;
    this.ibDown = ibDown;
    this.ivUserPhoto = ivUserPhoto;
    this.refreshLayout = refreshLayout;
    this.shareBG = shareBG;
    this.shareDialog = shareDialog;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through the addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. Since id is overwritten before
    // each search, it holds the id that failed. For example, if everything through shareBG is
    // found but shareDialog is not, the message names shareDialog and the five TextView lookups
    // after it never run.
    missingId: {
      id = R.id.CodeIV;
      // findChildViewById returns the type of the variable it is assigned to. An element of an
      // unrelated type under this id therefore fails with a ClassCastException at the assignment
      // rather than being treated as missing.
      ImageView CodeIV = ViewBindings.findChildViewById(rootView, id);
      if (CodeIV == null) {
        break missingId;
      }

      id = R.id.QRCode;
      ImageView QRCode = ViewBindings.findChildViewById(rootView, id);
      if (QRCode == null) {
        break missingId;
      }

      id = R.id.ShareBottomLay;
      LinearLayout ShareBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (ShareBottomLay == null) {
        break missingId;
      }

      id = R.id.ShareTV1;
      TextView ShareTV1 = ViewBindings.findChildViewById(rootView, id);
      if (ShareTV1 == null) {
        break missingId;
      }

      id = R.id.ShareTV2;
      TextView ShareTV2 = ViewBindings.findChildViewById(rootView, id);
      if (ShareTV2 == null) {
        break missingId;
      }

      id = R.id.ShareTopLay;
      ConstraintLayout ShareTopLay = ViewBindings.findChildViewById(rootView, id);
      if (ShareTopLay == null) {
        break missingId;
      }

      id = R.id.ShareViewLay;
      RelativeLayout ShareViewLay = ViewBindings.findChildViewById(rootView, id);
      if (ShareViewLay == null) {
        break missingId;
      }

      // Ids written with underscores, such as ib_down and iv_userPhoto, feed the fields ibDown and
      // ivUserPhoto. Renaming an id in the layout means changing the R.id reference here.
      id = R.id.ib_down;
      ImageButton ibDown = ViewBindings.findChildViewById(rootView, id);
      if (ibDown == null) {
        break missingId;
      }

      id = R.id.iv_userPhoto;
      ImageFilterView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RelativeLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shareBG;
      ShadowLayout shareBG = ViewBindings.findChildViewById(rootView, id);
      if (shareBG == null) {
        break missingId;
      }

      id = R.id.shareDialog;
      LinearLayout shareDialog = ViewBindings.findChildViewById(rootView, id);
      if (shareDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them are TextViews and
      // two are ImageViews, so swapping two of the same type still compiles but binds the wrong
      // views to the fields.
      return new InvitationBinding((RelativeLayout) rootView, CodeIV, QRCode, ShareBottomLay,
          ShareTV1, ShareTV2, ShareTopLay, ShareViewLay, ibDown, ivUserPhoto, refreshLayout,
          shareBG, shareDialog, tvCancel, tvCopy, tvName, tvSave, tvShare);
    }
    // getResourceName turns the failing int id back into its package:type/entry name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
