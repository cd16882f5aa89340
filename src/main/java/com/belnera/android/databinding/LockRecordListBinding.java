/*
 * Binds the lock_record_list layout, whose RelativeLayout root holds eight required child views,
 * including an ImageButton and a RelativeLayout child, TopLay. inflate builds the tree from the
 * resource and passes it to bind. bind looks up the children in field order and stops at the first
 * missing one with a NullPointerException naming it. Otherwise it builds the binding through the
 * private constructor.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class LockRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields hold the views bind found; they are final and never null on a constructed
   * binding.
   */
  @NonNull
  public final ImageButton HideAmountImgBtn;

  @NonNull
  public final TextView LockingAmountLab;

  @NonNull
  public final TextView SumLockingAmountTV;

  @NonNull
  public final TextView SumTotalLockProfitTV;

  @NonNull
  public final TextView SumYesterdayLockProfitTV;

  @NonNull
  public final RelativeLayout TopLay;

  @NonNull
  public final TextView TotalProfitLab;

  @NonNull
  public final TextView YesterdayProfitLab;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private LockRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton HideAmountImgBtn, @NonNull TextView LockingAmountLab,
      @NonNull TextView SumLockingAmountTV, @NonNull TextView SumTotalLockProfitTV,
      @NonNull TextView SumYesterdayLockProfitTV, @NonNull RelativeLayout TopLay,
      @NonNull TextView TotalProfitLab, @NonNull TextView YesterdayProfitLab) {
    this.rootView = rootView;
    this.HideAmountImgBtn = HideAmountImgBtn;
    this.LockingAmountLab = LockingAmountLab;
    this.SumLockingAmountTV = SumLockingAmountTV;
    this.SumTotalLockProfitTV = SumTotalLockProfitTV;
    this.SumYesterdayLockProfitTV = SumYesterdayLockProfitTV;
    this.TopLay = TopLay;
    this.TotalProfitLab = TotalProfitLab;
    this.YesterdayProfitLab = YesterdayProfitLab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static LockRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent, if given, only supplies layout parameters. addView
    // below handles attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    // Order matters for the report: with TopLay and TotalProfitLab both missing, the break happens
    // at TopLay and its name is reported.
    missingId: {
      id = R.id.HideAmountImgBtn;
      ImageButton HideAmountImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (HideAmountImgBtn == null) {
        break missingId;
      }

      id = R.id.LockingAmountLab;
      TextView LockingAmountLab = ViewBindings.findChildViewById(rootView, id);
      if (LockingAmountLab == null) {
        break missingId;
      }

      id = R.id.SumLockingAmountTV;
      TextView SumLockingAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (SumLockingAmountTV == null) {
        break missingId;
      }

      id = R.id.SumTotalLockProfitTV;
      TextView SumTotalLockProfitTV = ViewBindings.findChildViewById(rootView, id);
      if (SumTotalLockProfitTV == null) {
        break missingId;
      }

      id = R.id.SumYesterdayLockProfitTV;
      TextView SumYesterdayLockProfitTV = ViewBindings.findChildViewById(rootView, id);
      if (SumYesterdayLockProfitTV == null) {
        break missingId;
      }

      // TopLay is found as a descendant like the other children, so it is a different view from
      // the root; the root itself is never matched by findChildViewById.
      id = R.id.TopLay;
      RelativeLayout TopLay = ViewBindings.findChildViewById(rootView, id);
      if (TopLay == null) {
        break missingId;
      }

      id = R.id.TotalProfitLab;
      TextView TotalProfitLab = ViewBindings.findChildViewById(rootView, id);
      if (TotalProfitLab == null) {
        break missingId;
      }

      id = R.id.YesterdayProfitLab;
      TextView YesterdayProfitLab = ViewBindings.findChildViewById(rootView, id);
      if (YesterdayProfitLab == null) {
        break missingId;
      }

      // The root cast happens last, after every child check, so a wrong root class shows up as
      // ClassCastException only when all children exist.
      return new LockRecordListBinding((RelativeLayout) rootView, HideAmountImgBtn,
          LockingAmountLab, SumLockingAmountTV, SumTotalLockProfitTV, SumYesterdayLockProfitTV,
          TopLay, TotalProfitLab, YesterdayProfitLab);
    }
    // getResourceName turns the failed id into its resource name; no binding is created on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
