/*
 * Binds R.layout.nim_message_item_transfer, whose root is a FrameLayout, to its four id-bearing
 * children: an ImageView, a RelativeLayout and two TextViews. The inflate overloads funnel into
 * bind, which looks each child up in turn and builds the binding only when all four are found;
 * otherwise it throws with the first missing id.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

@SuppressWarnings("unused")
public final class NimMessageItemTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTip;

  private NimMessageItemTransferBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCoin,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvAmount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.rlBg = rlBg;
    this.tvAmount = tvAmount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; addView
    // is done separately and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_message_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemTransferBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivCoin, rlBg, tvAmount, tvTip; id keeps the last attempted id, so a break
    // reports the first one missing.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException.
      return new NimMessageItemTransferBinding((FrameLayout) rootView, ivCoin, rlBg, tvAmount,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
