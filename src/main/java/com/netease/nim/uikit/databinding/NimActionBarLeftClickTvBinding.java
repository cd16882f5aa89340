/*
 * Gives typed access to the nim_action_bar_left_click_tv layout, whose LinearLayout root holds one
 * TextView. inflate builds the views and defers to bind, which finds the TextView by id and throws
 * if it is absent, so a returned binding always has both references set.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimActionBarLeftClickTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarLeftClickableTextview;

  private NimActionBarLeftClickTvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarLeftClickableTextview) {
    this.rootView = rootView;
    this.actionBarLeftClickableTextview = actionBarLeftClickableTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActionBarLeftClickTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a view that is placed by hand
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActionBarLeftClickTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately through addView after inflation rather than by the
    // inflater, and parent must not be null when it is true.
    View root = inflater.inflate(R.layout.nim_action_bar_left_click_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActionBarLeftClickTvBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, so the code below can report which id was missing.
    missingId: {
      id = R.id.action_bar_left_clickable_textview;
      TextView actionBarLeftClickableTextview = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLeftClickableTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new NimActionBarLeftClickTvBinding((LinearLayout) rootView,
          actionBarLeftClickableTextview);
    }
    // getResourceName turns the numeric id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
