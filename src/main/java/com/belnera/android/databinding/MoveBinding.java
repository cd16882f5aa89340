/*
 * Binds the move layout, a RelativeLayout form with coin views, from and to labels, an exchange
 * ImageButton, an amount edit field, several labels and a TextView named Button. inflate produces
 * the root, and bind resolves all twelve children by id in field order before constructing the
 * binding. The first id that cannot be found stops the process with a NullPointerException naming
 * it, so a returned MoveBinding has every field non-null.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * Move视图绑定
 */
public final class MoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView to match its lookup in bind; a view under this id that is not a TextView
   * fails there with ClassCastException.
   */
  @NonNull
  public final TextView Button;

  @NonNull
  public final ImageView CoinIV;

  @NonNull
  public final RelativeLayout CoinLay;

  @NonNull
  public final TextView CoinTV;

  @NonNull
  public final ImageButton ExchangeIB;

  @NonNull
  public final TextView FormLab;

  @NonNull
  public final TextView ToLab;

  /**
   * Typed as AppCompatEditText; a view under etAmount of another class fails its lookup in bind
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private and called only from bind once all twelve views are found; the fields are final and
   * never change afterwards.
   */
  private MoveBinding(@NonNull RelativeLayout rootView, @NonNull TextView Button,
      @NonNull ImageView CoinIV, @NonNull RelativeLayout CoinLay, @NonNull TextView CoinTV,
      @NonNull ImageButton ExchangeIB, @NonNull TextView FormLab, @NonNull TextView ToLab,
      @NonNull AppCompatEditText etAmount, @NonNull TextView tvAccount, @NonNull TextView tvAll,
      @NonNull TextView tvTip, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.Button = Button;
    this.CoinIV = CoinIV;
    this.CoinLay = CoinLay;
    this.CoinTV = CoinTV;
    this.ExchangeIB = ExchangeIB;
    this.FormLab = FormLab;
    this.ToLab = ToLab;
    this.etAmount = etAmount;
    this.tvAccount = tvAccount;
    this.tvAll = tvAll;
    this.tvTip = tvTip;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; the next branch attaches instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups follow field order; if Button and tvWallet are both missing, only Button is
      // reported.
      id = R.id.Button;
      TextView Button = ViewBindings.findChildViewById(rootView, id);
      if (Button == null) {
        break missingId;
      }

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

      id = R.id.ExchangeIB;
      ImageButton ExchangeIB = ViewBindings.findChildViewById(rootView, id);
      if (ExchangeIB == null) {
        break missingId;
      }

      id = R.id.FormLab;
      TextView FormLab = ViewBindings.findChildViewById(rootView, id);
      if (FormLab == null) {
        break missingId;
      }

      id = R.id.ToLab;
      TextView ToLab = ViewBindings.findChildViewById(rootView, id);
      if (ToLab == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The layout id is tv_tip though the field is tvTip, so a missing view shows tv_tip in the
      // message.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new MoveBinding((RelativeLayout) rootView, Button, CoinIV, CoinLay, CoinTV, ExchangeIB,
          FormLab, ToLab, etAmount, tvAccount, tvAll, tvTip, tvWallet);
    }
    // id holds the failed lookup: a missing CoinLay after CoinIV was found gives the CoinLay
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
