/*
 * Binds the im_system_message layout, whose RelativeLayout root holds an empty-state LinearLayout,
 * a FrameLayout container and a MessageListView. Either inflate overload produces the view tree
 * and delegates to bind. bind checks the three children in order and stops at the first that is
 * absent, so a partly matching layout never yields a binding object with null fields.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.netease.nim.uikit.common.ui.listview.MessageListView;

public final class ImSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  @NonNull
  public final MessageListView messageListView;

  private ImSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEmpty,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull MessageListView messageListView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand gives one code path for both cases.
    // The manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.im_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order layout_empty, message_activity_list_view_container,
    // messageListView. If the container is missing, the break happens with id set to
    // R.id.message_activity_list_view_container, and messageListView is never looked up.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.messageListView;
      MessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ImSystemMessageBinding((RelativeLayout) rootView, layoutEmpty,
          messageActivityListViewContainer, messageListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
