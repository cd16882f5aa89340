/*
 * Inflates a layout with a FrameLayout root and binds seven required children into final public
 * fields: one ImageView, five TextViews and a ConstraintLayout. The field names keep the
 * capitalised ids as they appear in the layout, such as CoinIV and LastTV. bind checks the
 * children in a fixed order and throws, naming the first one it cannot find. The inflate overloads
 * always end in bind, so every binding they return has all seven views set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class NimMessageItemShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView CoinIV;

  @NonNull
  public final TextView LastTV;

  @NonNull
  public final TextView NameTV;

  @NonNull
  public final TextView PriceChangeTV;

  @NonNull
  public final TextView Rate1TV;

  @NonNull
  public final TextView RateTV;

  @NonNull
  public final ConstraintLayout rlBg;

  private NimMessageItemShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView CoinIV,
      @NonNull TextView LastTV, @NonNull TextView NameTV, @NonNull TextView PriceChangeTV,
      @NonNull TextView Rate1TV, @NonNull TextView RateTV, @NonNull ConstraintLayout rlBg) {
    this.rootView = rootView;
    this.CoinIV = CoinIV;
    this.LastTV = LastTV;
    this.NameTV = NameTV;
    this.PriceChangeTV = PriceChangeTV;
    this.Rate1TV = Rate1TV;
    this.RateTV = RateTV;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the inflated root for bind; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.nim_message_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order and each sets id first; if Rate1TV is missing, for example, the
      // message names Rate1TV, and RateTV and rlBg are never searched.
      id = R.id.CoinIV;
      ImageView CoinIV = ViewBindings.findChildViewById(rootView, id);
      if (CoinIV == null) {
        break missingId;
      }

      id = R.id.LastTV;
      TextView LastTV = ViewBindings.findChildViewById(rootView, id);
      if (LastTV == null) {
        break missingId;
      }

      id = R.id.NameTV;
      TextView NameTV = ViewBindings.findChildViewById(rootView, id);
      if (NameTV == null) {
        break missingId;
      }

      id = R.id.PriceChangeTV;
      TextView PriceChangeTV = ViewBindings.findChildViewById(rootView, id);
      if (PriceChangeTV == null) {
        break missingId;
      }

      id = R.id.Rate1TV;
      TextView Rate1TV = ViewBindings.findChildViewById(rootView, id);
      if (Rate1TV == null) {
        break missingId;
      }

      id = R.id.RateTV;
      TextView RateTV = ViewBindings.findChildViewById(rootView, id);
      if (RateTV == null) {
        break missingId;
      }

      id = R.id.rlBg;
      ConstraintLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a FrameLayout then fails
      // with ClassCastException.
      return new NimMessageItemShareBinding((FrameLayout) rootView, CoinIV, LastTV, NameTV,
          PriceChangeTV, Rate1TV, RateTV, rlBg);
    }
    // getResourceName turns the id number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
