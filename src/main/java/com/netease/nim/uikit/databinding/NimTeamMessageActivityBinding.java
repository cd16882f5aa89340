/*
 * Ties the nim_team_message_activity layout to typed fields: a LinearLayout root holding two
 * TextViews, a RelativeLayout, a nested LinearLayout and two image views. Callers obtain an
 * instance through inflate, which inflates and then binds, or through bind on an existing root.
 * bind resolves six ids one after another and throws a NullPointerException naming the first
 * absent one, so a constructed instance never has a null field.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimTeamMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final RelativeLayout invalidTeamTip;

  /**
   * Typed as AppCompatImageView while ivMore is a plain ImageView, so the view with id iv_back
   * must be an AppCompatImageView or the lookup's cast fails.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * A LinearLayout inside the root; it is bound like any other child and is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final TextView tvTitle;

  private NimTeamMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invalidTeamText, @NonNull RelativeLayout invalidTeamTip,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivMore,
      @NonNull LinearLayout messageFragmentContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.messageFragmentContainer = messageFragmentContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent, if given, only supplies LayoutParams. Attaching
    // happens in the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.nim_team_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimTeamMessageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.invalid_team_text;
      TextView invalidTeamText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamText == null) {
        break missingId;
      }

      id = R.id.invalid_team_tip;
      RelativeLayout invalidTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views. The root is then cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new NimTeamMessageActivityBinding((LinearLayout) rootView, invalidTeamText,
          invalidTeamTip, ivBack, ivMore, messageFragmentContainer, tvTitle);
    }
    // id holds the lookup that broke out, e.g. R.id.iv_more when invalid_team_text,
    // invalid_team_tip and iv_back were found but iv_more was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
