/*
 * Binds the user_profile layout's seven named children, three RelativeLayout cells, three
 * TextViews and an ImageFilterView photo, to final public fields beside the private RelativeLayout
 * root. inflate builds the tree from R.layout.user_profile and passes it to bind, which also works
 * on a tree inflated elsewhere. The binding keeps the views it was built from and never looks them
 * up again.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

@SuppressWarnings("all")
public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout BoolIDCell;

  @NonNull
  public final TextView LogoutBtn;

  @NonNull
  public final RelativeLayout UserInfoLay;

  @NonNull
  public final RelativeLayout UsernameCell;

  @NonNull
  public final TextView UsernameCellTV;

  @NonNull
  public final ImageFilterView ivUserPhoto;

  @NonNull
  public final TextView tvBoolID;

  private UserProfileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout BoolIDCell,
      @NonNull TextView LogoutBtn, @NonNull RelativeLayout UserInfoLay,
      @NonNull RelativeLayout UsernameCell, @NonNull TextView UsernameCellTV,
      @NonNull ImageFilterView ivUserPhoto, @NonNull TextView tvBoolID) {
    this.rootView = rootView;
    this.BoolIDCell = BoolIDCell;
    this.LogoutBtn = LogoutBtn;
    this.UserInfoLay = UserInfoLay;
    this.UsernameCell = UsernameCell;
    this.UsernameCellTV = UsernameCellTV;
    this.ivUserPhoto = ivUserPhoto;
    this.tvBoolID = tvBoolID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by addView instead. This way
    // the returned binding's root is the inflated RelativeLayout itself; inflating with true would
    // make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup share one error path. id is overwritten before
    // each lookup, so it identifies the lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first, starting with
      // BoolIDCell, is reported.
      id = R.id.BoolIDCell;
      RelativeLayout BoolIDCell = ViewBindings.findChildViewById(rootView, id);
      if (BoolIDCell == null) {
        break missingId;
      }

      id = R.id.LogoutBtn;
      TextView LogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (LogoutBtn == null) {
        break missingId;
      }

      id = R.id.UserInfoLay;
      RelativeLayout UserInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoLay == null) {
        break missingId;
      }

      id = R.id.UsernameCell;
      RelativeLayout UsernameCell = ViewBindings.findChildViewById(rootView, id);
      if (UsernameCell == null) {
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

      // Reached only when all seven lookups succeed, so every field is non-null, as its @NonNull
      // marks.
      return new UserProfileBinding((RelativeLayout) rootView, BoolIDCell, LogoutBtn, UserInfoLay,
          UsernameCell, UsernameCellTV, ivUserPhoto, tvBoolID);
    }
    // getResourceName gives the package:type/entry form. For example, a missing LogoutBtn is
    // reported by its full ID name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
