/*
 * Binds the im_group_list layout: a RelativeLayout root with a ListView and an empty-state
 * LinearLayout. inflate creates the views and hands the root to bind. bind resolves groupList then
 * layoutEmpty and returns a holder only if both exist.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class ImGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView groupList;

  @NonNull
  public final LinearLayout layoutEmpty;

  private ImGroupListBinding(@NonNull RelativeLayout rootView, @NonNull ListView groupList,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled apart from the inflater call, so attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.im_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGroupListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block with id still set to that view's id. The lookup of
    // layoutEmpty is skipped entirely when groupList is absent, so only the first missing id is
    // ever reported.
    missingId: {
      id = R.id.groupList;
      ListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      return new ImGroupListBinding((RelativeLayout) rootView, groupList, layoutEmpty);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
