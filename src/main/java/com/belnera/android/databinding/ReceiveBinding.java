/*
 * Wraps the receive layout, whose root is a RelativeLayout, and exposes nine children as final
 * fields: the image views CoinIV and QRCode, the RelativeLayout CoinLay, and six text views
 * including SaveBtn and ShareBtn. The inflate overloads inflate the layout, optionally add it to a
 * parent, and call bind; bind can also be called on an existing tree. bind resolves the nine IDs
 * one after another and either returns a binding with every field set or throws at the first
 * missing one.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class ReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView CoinIV;

  @NonNull
  public final RelativeLayout CoinLay;

  @NonNull
  public final TextView CoinTV;

  @NonNull
  public final TextView CopyTV;

  @NonNull
  public final TextView MarkTV;

  @NonNull
  public final ImageView QRCode;

  /**
   * Typed as a TextView, not a Button, so the layout's view with this ID must be a TextView or a
   * subclass; the same holds for ShareBtn.
   */
  @NonNull
  public final TextView SaveBtn;

  @NonNull
  public final TextView ShareBtn;

  @NonNull
  public final TextView tvTip;

  private ReceiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView CoinIV,
      @NonNull RelativeLayout CoinLay, @NonNull TextView CoinTV, @NonNull TextView CopyTV,
      @NonNull TextView MarkTV, @NonNull ImageView QRCode, @NonNull TextView SaveBtn,
      @NonNull TextView ShareBtn, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.CoinIV = CoinIV;
    this.CoinLay = CoinLay;
    this.CoinTV = CoinTV;
    this.CopyTV = CopyTV;
    this.MarkTV = MarkTV;
    this.QRCode = QRCode;
    this.SaveBtn = SaveBtn;
    this.ShareBtn = ShareBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the return is the layout's own RelativeLayout root, the value bind
    // needs; the parent only provides layout params.
    View root = inflater.inflate(R.layout.receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each overwrites id first; if, say, CoinIV through QRCode are
    // found but SaveBtn is not, the block exits with id equal to R.id.SaveBtn and ShareBtn and
    // tvTip are never searched.
    missingId: {
      id = R.id.CoinIV;
      ImageView CoinIV = ViewBindings.findChildViewById(rootView, id);
      if (CoinIV == null) {
        break missingId;
      }

      id = R.id.CoinLay;
      RelativeLayout CoinLay = ViewBindings.findChildViewById(rootView, id);
      if (CoinLay == null) {
        break missingId;
      }

      id = R.id.CoinTV;
      TextView CoinTV = ViewBindings.findChildViewById(rootView, id);
      if (CoinTV == null) {
        break missingId;
      }

      id = R.id.CopyTV;
      TextView CopyTV = ViewBindings.findChildViewById(rootView, id);
      if (CopyTV == null) {
        break missingId;
      }

      id = R.id.MarkTV;
      TextView MarkTV = ViewBindings.findChildViewById(rootView, id);
      if (MarkTV == null) {
        break missingId;
      }

      id = R.id.QRCode;
      ImageView QRCode = ViewBindings.findChildViewById(rootView, id);
      if (QRCode == null) {
        break missingId;
      }

      id = R.id.SaveBtn;
      TextView SaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (SaveBtn == null) {
        break missingId;
      }

      id = R.id.ShareBtn;
      TextView ShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ShareBtn == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ReceiveBinding((RelativeLayout) rootView, CoinIV, CoinLay, CoinTV, CopyTV, MarkTV,
          QRCode, SaveBtn, ShareBtn, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
