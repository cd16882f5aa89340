/*
 * Binds the dialog_send_info layout: an ImageFilterView and four TextViews under a LinearLayout
 * root, exposed as final fields. inflate creates the tree and passes it to bind. Bind finds each
 * child by id in a fixed order and, if one is absent, throws with that id's name, so a binding
 * object exists only with every view present.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class DialogSendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivUserPhoto;

  @NonNull
  public final TextView tvBoolID;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * Private: instances come only from bind, after each argument has been checked non-null.
   */
  private DialogSendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivUserPhoto, @NonNull TextView tvBoolID, @NonNull TextView tvLeft,
      @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvBoolID = tvBoolID;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToRoot is false; the view
    // joins parent through addView below when asked.
    View root = inflater.inflate(R.layout.dialog_send_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_user_photo, tv_boolID, tv_left, tv_name, tv_right; if several are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_user_photo;
      // The search covers rootView's descendants only, so an id set on rootView itself would not
      // be found here.
      ImageFilterView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_boolID;
      TextView tvBoolID = ViewBindings.findChildViewById(rootView, id);
      if (tvBoolID == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new DialogSendInfoBinding((LinearLayout) rootView, ivUserPhoto, tvBoolID, tvLeft,
          tvName, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though it reports a missing view, so callers
    // catching it must use that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
