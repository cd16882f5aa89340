/*
 * Binds the trade_index_item layout, whose root is a ConstraintLayout, to seven typed fields. The
 * inflate methods create the view without attaching through the inflater, add it to the parent
 * only on request, and always hand it to bind. bind looks up six children by id, throws on the
 * first missing one and builds an immutable binding.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * View binding for {@link com.belnera.android.R.layout#trade_index_item}.
 */
public final class TradeIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a child, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout CellLay;

  @NonNull
  public final ImageView IconIV;

  @NonNull
  public final TextView StatusTV;

  @NonNull
  public final TextView TimeTV;

  @NonNull
  public final AppCompatTextView TitleVT;

  @NonNull
  public final TextView YieldLab;

  @NonNull
  public final TextView YieldTV;

  private TradeIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CellLay, @NonNull ImageView IconIV, @NonNull TextView StatusTV,
      @NonNull TextView TimeTV, @NonNull AppCompatTextView TitleVT, @NonNull TextView YieldLab,
      @NonNull TextView YieldTV) {
    this.rootView = rootView;
    this.CellLay = CellLay;
    this.IconIV = IconIV;
    this.StatusTV = StatusTV;
    this.TimeTV = TimeTV;
    this.TitleVT = TitleVT;
    this.YieldLab = YieldLab;
    this.YieldTV = YieldTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here for the same reason as in the other bindings: the inflater would
    // otherwise return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.trade_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeIndexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup for this field: the root is cast directly, so a root of another type throws
      // ClassCastException here, before any child is searched.
      ConstraintLayout CellLay = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first one that returns null decides which id the
      // exception names.
      id = R.id.IconIV;
      ImageView IconIV = ViewBindings.findChildViewById(rootView, id);
      if (IconIV == null) {
        break missingId;
      }

      id = R.id.StatusTV;
      TextView StatusTV = ViewBindings.findChildViewById(rootView, id);
      if (StatusTV == null) {
        break missingId;
      }

      id = R.id.TimeTV;
      TextView TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (TimeTV == null) {
        break missingId;
      }

      id = R.id.TitleVT;
      AppCompatTextView TitleVT = ViewBindings.findChildViewById(rootView, id);
      if (TitleVT == null) {
        break missingId;
      }

      id = R.id.YieldLab;
      TextView YieldLab = ViewBindings.findChildViewById(rootView, id);
      if (YieldLab == null) {
        break missingId;
      }

      id = R.id.YieldTV;
      TextView YieldTV = ViewBindings.findChildViewById(rootView, id);
      if (YieldTV == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as CellLay, both cast to
      // ConstraintLayout.
      return new TradeIndexItemBinding((ConstraintLayout) rootView, CellLay, IconIV, StatusTV,
          TimeTV, TitleVT, YieldLab, YieldTV);
    }
    // Only the first missing id is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
