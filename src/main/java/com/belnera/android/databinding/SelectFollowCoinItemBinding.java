/*
 * Binds the select_follow_coin_item layout: a RelativeLayout root holding a CheckBox and an
 * ImageView. inflate builds the tree and passes its root to bind. bind looks up checkbox first and
 * iconIV second, throwing at the first one missing. A returned instance therefore always holds
 * both child views from the same tree as its root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class SelectFollowCoinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iconIV;

  private SelectFollowCoinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView iconIV) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iconIV = iconIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFollowCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFollowCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.select_follow_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFollowCoinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // If checkbox is missing, iconIV is never looked up, and the message names checkbox even when
    // both are absent.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new SelectFollowCoinItemBinding((RelativeLayout) rootView, checkbox, iconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
