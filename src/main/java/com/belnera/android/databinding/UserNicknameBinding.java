/*
 * Binds the user_nickname layout, a RelativeLayout root holding a next button and a name field, to
 * two public fields. inflate builds the tree and optionally attaches it, then hands the root to
 * bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

@SuppressWarnings("all")
public final class UserNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final AppCompatEditText etName;

  private UserNicknameBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
      @NonNull AppCompatEditText etName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etName = etName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so if the view with this ID is not a ShadowLayout, the
      // assignment throws ClassCastException rather than yielding null.
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new UserNicknameBinding((RelativeLayout) rootView, btnNext, etName);
    }
    // If btnNext is found but etName is not, id still holds R.id.etName, so the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
