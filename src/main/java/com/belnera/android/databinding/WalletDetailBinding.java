/*
 * Binds the views of the wallet_detail layout to final typed fields. The two inflate methods build
 * the view tree and pass it to bind. bind finds each of the 18 child views by id in declaration
 * order, throws naming the first one it cannot find, and otherwise builds the binding around the
 * RelativeLayout root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class WalletDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so it carries no subclass API; ivCoin is likewise the AppCompat image
   * class rather than the framework ImageView.
   */
  @NonNull
  public final View bgCoin;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final TextView labFee;

  @NonNull
  public final TextView labFrom;

  @NonNull
  public final TextView labStatus;

  @NonNull
  public final TextView labTo;

  @NonNull
  public final TextView labTxId;

  @NonNull
  public final TextView tbTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTxId;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; instances come only from bind. The many TextView parameters must stay in the same
   * order as the call in bind, because a swap still compiles.
   */
  private WalletDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bgCoin,
      @NonNull AppCompatImageView ivCoin, @NonNull TextView labFee, @NonNull TextView labFrom,
      @NonNull TextView labStatus, @NonNull TextView labTo, @NonNull TextView labTxId,
      @NonNull TextView tbTime, @NonNull TextView tvAmount, @NonNull TextView tvFee,
      @NonNull TextView tvFrom, @NonNull TextView tvMark, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTo, @NonNull TextView tvTxId,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bgCoin = bgCoin;
    this.ivCoin = ivCoin;
    this.labFee = labFee;
    this.labFrom = labFrom;
    this.labStatus = labStatus;
    this.labTo = labTo;
    this.labTxId = labTxId;
    this.tbTime = tbTime;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvFrom = tvFrom;
    this.tvMark = tvMark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvTxId = tvTxId;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing false keeps the inflater from
    // attaching and makes it return the layout's own root, which is then added by hand when
    // attachToParent is true; that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout with all 18 ids among its descendants; the cast
   * happens only after every lookup succeeds.
   */
  @NonNull
  public static WalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the lookup that just failed, skipping the return
    // and falling through to the throw.
    missingId: {
      id = R.id.bgCoin;
      View bgCoin = ViewBindings.findChildViewById(rootView, id);
      if (bgCoin == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.labFee;
      TextView labFee = ViewBindings.findChildViewById(rootView, id);
      if (labFee == null) {
        break missingId;
      }

      id = R.id.labFrom;
      TextView labFrom = ViewBindings.findChildViewById(rootView, id);
      if (labFrom == null) {
        break missingId;
      }

      id = R.id.labStatus;
      TextView labStatus = ViewBindings.findChildViewById(rootView, id);
      if (labStatus == null) {
        break missingId;
      }

      id = R.id.labTo;
      TextView labTo = ViewBindings.findChildViewById(rootView, id);
      if (labTo == null) {
        break missingId;
      }

      id = R.id.labTxId;
      TextView labTxId = ViewBindings.findChildViewById(rootView, id);
      if (labTxId == null) {
        break missingId;
      }

      // The id here is tbTime, separate from tvTime below; both must be present in the layout or
      // bind stops at the first one missing.
      id = R.id.tbTime;
      TextView tbTime = ViewBindings.findChildViewById(rootView, id);
      if (tbTime == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTxId;
      TextView tvTxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxId == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned a view, so every field of the new binding is
      // non-null.
      return new WalletDetailBinding((RelativeLayout) rootView, bgCoin, ivCoin, labFee, labFrom,
          labStatus, labTo, labTxId, tbTime, tvAmount, tvFee, tvFrom, tvMark, tvStatus, tvTime, tvTo,
          tvTxId, tvType, tvUnit);
    }
    // Converts the integer id to its package:type/entry resource name. For a missing tvFee, the
    // message ends in the name of R.id.tvFee rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
