/*
 * Binds the add_friend layout, a RelativeLayout holding the EditText BoolIDET and the ShadowLayout
 * btnNext. inflate creates the tree and hands it to bind, which requires both children in that
 * order and only then constructs the binding. Because the constructor is private, no other path
 * creates an instance.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

public final class AddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText BoolIDET;

  /**
   * Found by the btnNext id; ActUserProfileBinding looks up the same id within its own layout, but
   * each binding searches only under its own root.
   */
  @NonNull
  public final ShadowLayout btnNext;

  private AddFriendBinding(@NonNull RelativeLayout rootView, @NonNull EditText BoolIDET,
      @NonNull ShadowLayout btnNext) {
    this.rootView = rootView;
    this.BoolIDET = BoolIDET;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the result is detached, and its root layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    // BoolIDET is checked before btnNext, so when both are missing the message names BoolIDET.
    missingId: {
      id = R.id.BoolIDET;
      EditText BoolIDET = ViewBindings.findChildViewById(rootView, id);
      if (BoolIDET == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new AddFriendBinding((RelativeLayout) rootView, BoolIDET, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
