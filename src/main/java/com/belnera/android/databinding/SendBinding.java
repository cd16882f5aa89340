/*
 * Binds the send layout: a RelativeLayout root with twenty-four required children, among them text
 * fields, image views, fee-level containers and text labels. inflate builds the tree and always
 * finishes in bind. bind checks the children in a fixed order and constructs the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.LoadTextView;

public final class SendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, while tvAll is the android.widget.Button. Java keeps type names and field
   * names in separate namespaces, so a field named Button does not hide the Button type used
   * elsewhere in this class.
   */
  @NonNull
  public final TextView Button;

  @NonNull
  public final ImageView CoinIV;

  @NonNull
  public final RelativeLayout CoinLay;

  @NonNull
  public final TextView CoinTV;

  /**
   * Declared as AppCompatEditText while etAmount is a plain EditText. The layout must give this id
   * a view assignable to AppCompatEditText, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageButton ibChange;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llFeeLevel;

  @NonNull
  public final RelativeLayout rlFeeFast;

  @NonNull
  public final RelativeLayout rlFeeNormal;

  @NonNull
  public final Button tvAll;

  @NonNull
  public final TextView tvAmountTitle;

  /**
   * bind casts this lookup to LoadTextView, so the layout must use that class under tvBalance.
   */
  @NonNull
  public final LoadTextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeFast;

  @NonNull
  public final TextView tvFeeFastLab;

  @NonNull
  public final TextView tvFeeNormal;

  @NonNull
  public final TextView tvFeeNormalLab;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPriceLab;

  @NonNull
  public final TextView tvSendAmount;

  /**
   * Private, so the only route to an instance is bind, after every argument has been found.
   * Parameter order matches the field order and the constructor call in bind.
   */
  private SendBinding(@NonNull RelativeLayout rootView, @NonNull TextView Button,
      @NonNull ImageView CoinIV, @NonNull RelativeLayout CoinLay, @NonNull TextView CoinTV,
      @NonNull AppCompatEditText etAddress, @NonNull EditText etAmount,
      @NonNull ImageButton ibChange, @NonNull ImageView ivArrow, @NonNull ImageView ivContact,
      @NonNull ImageView ivScan, @NonNull LinearLayout llFeeLevel,
      @NonNull RelativeLayout rlFeeFast, @NonNull RelativeLayout rlFeeNormal, @NonNull Button tvAll,
      @NonNull TextView tvAmountTitle, @NonNull LoadTextView tvBalance, @NonNull TextView tvFee,
      @NonNull TextView tvFeeFast, @NonNull TextView tvFeeFastLab, @NonNull TextView tvFeeNormal,
      @NonNull TextView tvFeeNormalLab, @NonNull TextView tvInfo, @NonNull TextView tvPriceLab,
      @NonNull TextView tvSendAmount) {
    this.rootView = rootView;
    this.Button = Button;
    this.CoinIV = CoinIV;
    this.CoinLay = CoinLay;
    this.CoinTV = CoinTV;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.ibChange = ibChange;
    this.ivArrow = ivArrow;
    this.ivContact = ivContact;
    this.ivScan = ivScan;
    this.llFeeLevel = llFeeLevel;
    this.rlFeeFast = rlFeeFast;
    this.rlFeeNormal = rlFeeNormal;
    this.tvAll = tvAll;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvFeeFast = tvFeeFast;
    this.tvFeeFastLab = tvFeeFastLab;
    this.tvFeeNormal = tvFeeNormal;
    this.tvFeeNormalLab = tvFeeNormalLab;
    this.tvInfo = tvInfo;
    this.tvPriceLab = tvPriceLab;
    this.tvSendAmount = tvSendAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are dropped and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens afterwards, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The twenty-four lookups run top to bottom and stop at the first null. For example, if ivScan
    // is missing, the first nine succeed, id is left at R.id.ivScan, and the fourteen later ids
    // are never looked up.
    missingId: {
      id = R.id.Button;
      // The local named Button is a TextView, matching the field's type, not the
      // android.widget.Button class.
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

      id = R.id.etAddress;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ibChange;
      ImageButton ibChange = ViewBindings.findChildViewById(rootView, id);
      if (ibChange == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llFeeLevel;
      LinearLayout llFeeLevel = ViewBindings.findChildViewById(rootView, id);
      if (llFeeLevel == null) {
        break missingId;
      }

      id = R.id.rlFeeFast;
      RelativeLayout rlFeeFast = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeFast == null) {
        break missingId;
      }

      id = R.id.rlFeeNormal;
      RelativeLayout rlFeeNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeNormal == null) {
        break missingId;
      }

      id = R.id.tvAll;
      // Here Button names the android.widget.Button type even though a local variable named Button
      // is in scope, because a declaration's type position is read as a type name.
      Button tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      LoadTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFeeFast;
      TextView tvFeeFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeFast == null) {
        break missingId;
      }

      id = R.id.tvFeeFastLab;
      TextView tvFeeFastLab = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeFastLab == null) {
        break missingId;
      }

      id = R.id.tvFeeNormal;
      TextView tvFeeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNormal == null) {
        break missingId;
      }

      id = R.id.tvFeeNormalLab;
      TextView tvFeeNormalLab = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNormalLab == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceLab;
      TextView tvPriceLab = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLab == null) {
        break missingId;
      }

      id = R.id.tvSendAmount;
      TextView tvSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAmount == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many are TextViews, so swapping
      // two of them would still compile but would bind the wrong views.
      return new SendBinding((RelativeLayout) rootView, Button, CoinIV, CoinLay, CoinTV, etAddress,
          etAmount, ibChange, ivArrow, ivContact, ivScan, llFeeLevel, rlFeeFast, rlFeeNormal, tvAll,
          tvAmountTitle, tvBalance, tvFee, tvFeeFast, tvFeeFastLab, tvFeeNormal, tvFeeNormalLab,
          tvInfo, tvPriceLab, tvSendAmount);
    }
    // A root that is not a RelativeLayout throws ClassCastException at the cast above, so this
    // message covers only missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
