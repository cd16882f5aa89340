/*
 * Binds the select_coin_item layout, whose FrameLayout root holds one ImageView and three
 * TextViews. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout and then calls bind. bind looks up the four children in a fixed order and throws on the
 * first one missing, so every returned instance has all fields set.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class SelectCoinItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  private SelectCoinItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView tvCoin, @NonNull TextView tvMark, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
    this.tvMark = tvMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attachment, so the root keeps none of its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.select_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCoinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run ivCoin, tvCoin, tvMark, then tvName. If both tvCoin and tvName are absent, the
    // break at tvCoin happens first, and only tvCoin's name is reported.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike a RelativeLayout-rooted binding, this cast needs a FrameLayout root; another root
      // type throws ClassCastException.
      return new SelectCoinItemBinding((FrameLayout) rootView, ivCoin, tvCoin, tvMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
