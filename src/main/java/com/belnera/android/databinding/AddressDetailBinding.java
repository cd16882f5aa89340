/*
 * Binds the address_detail layout, a RelativeLayout root with seven required children, including
 * etAddress and etName typed as AppCompatTextView. inflate funnels into bind, which checks the
 * seven ids in order and constructs the binding only once all are found. The private constructor
 * keeps bind as the only way to get an instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class AddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatTextView, while AddressBinding types its etAddress as AppCompatEditText; each
   * class casts to whatever its own layout is expected to hold.
   */
  @NonNull
  public final AppCompatTextView etAddress;

  @NonNull
  public final AppCompatTextView etName;

  @NonNull
  public final ImageView ivChainType;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout llSelectChainType;

  @NonNull
  public final TextView tvChainType;

  @NonNull
  public final TextView tvDelete;

  private AddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView etAddress, @NonNull AppCompatTextView etName,
      @NonNull ImageView ivChainType, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout llSelectChainType, @NonNull TextView tvChainType,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.ivChainType = ivChainType;
    this.layoutAddress = layoutAddress;
    this.llSelectChainType = llSelectChainType;
    this.tvChainType = tvChainType;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater can use it to build the root's layout parameters even
   * though it does not attach. Attachment is left to addView, so it happens exactly once.
   */
  @NonNull
  public static AddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    // The order is etAddress, etName, ivChainType, layout_address, llSelectChainType, tvChainType,
    // tv_delete. If only tv_delete is missing, all six earlier lookups succeed before the break,
    // and the message names tv_delete.
    missingId: {
      id = R.id.etAddress;
      AppCompatTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivChainType;
      ImageView ivChainType = ViewBindings.findChildViewById(rootView, id);
      if (ivChainType == null) {
        break missingId;
      }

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

      id = R.id.tvChainType;
      TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new AddressDetailBinding((RelativeLayout) rootView, etAddress, etName, ivChainType,
          layoutAddress, llSelectChainType, tvChainType, tvDelete);
    }
    // Runs only after a break, and id is always assigned here because every break follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
