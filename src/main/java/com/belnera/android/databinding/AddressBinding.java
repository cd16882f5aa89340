/*
 * Binds the address layout: a RelativeLayout root with two AppCompatEditText inputs, two image
 * views, a nested RelativeLayout, a LinearLayout, a ShadowLayout and two text views. Both inflate
 * overloads inflate it detached, attach it to the parent only on request, and pass it to bind.
 * bind walks nine ids in field order and keeps the current one in id. It either returns a fully
 * populated binding or throws with the name of the first id it could not find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lihang.ShadowLayout;

public final class AddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etAddress is an AppCompatEditText here, whereas AddressDetailBinding binds the same etAddress
   * id as an AppCompatTextView; each binding casts to its own layout's type.
   */
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivChainType;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout llSelectChainType;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvChainType;

  @NonNull
  public final TextView tvNext;

  private AddressBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etName, @NonNull ImageView ivChainType,
      @NonNull ImageView ivScan, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout llSelectChainType, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvChainType, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.ivChainType = ivChainType;
    this.ivScan = ivScan;
    this.layoutAddress = layoutAddress;
    this.llSelectChainType = llSelectChainType;
    this.shadowLayout = shadowLayout;
    this.tvChainType = tvChainType;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    // Nine lookups run in order, from etAddress to tv_next. If ivScan were absent, the method
    // would stop there and the message would end with ivScan, without searching the remaining five
    // ids.
    missingId: {
      id = R.id.etAddress;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivChainType;
      ImageView ivChainType = ViewBindings.findChildViewById(rootView, id);
      if (ivChainType == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Resource ids with underscores, like layout_address and tv_next, map to camel-case fields
      // such as layoutAddress and tvNext; the lookup still uses the underscored id.
      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.llSelectChainType;
      LinearLayout llSelectChainType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChainType == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tvChainType;
      TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All nine views are known non-null here, matching the constructor's @NonNull parameters.
      return new AddressBinding((RelativeLayout) rootView, etAddress, etName, ivChainType, ivScan,
          layoutAddress, llSelectChainType, shadowLayout, tvChainType, tvNext);
    }
    // id still holds whichever lookup broke out, and getResourceName converts it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
