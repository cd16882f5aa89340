/*
 * Binds the lock_project layout. inflate turns the layout resource into a view tree, and bind
 * finds the twenty-four required child views by ID. The private constructor stores those views in
 * public final fields alongside the root. Callers either inflate through this class or pass an
 * already inflated root to bind. Both paths end in bind, so a binding exists only when every
 * listed view was found. The root must be a RelativeLayout, and a missing child makes bind throw a
 * NullPointerException naming that child's resource.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class LockProjectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is typed as RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor and never reassigned. bind reaches the
   * constructor only after every lookup returned non-null, so none of these fields is null on a
   * constructed binding.
   */
  @NonNull
  public final TextView BalanceTV;

  @NonNull
  public final RelativeLayout CoinBG;

  @NonNull
  public final TextView ExplainTV;

  @NonNull
  public final LinearLayout FormLay;

  @NonNull
  public final ImageView Icon;

  @NonNull
  public final TextView IncomeTV;

  @NonNull
  public final TextView LockAmount;

  @NonNull
  public final TextView LockEndTime;

  @NonNull
  public final TextView LockEndTimeLab;

  @NonNull
  public final TextView LockMinAmount;

  @NonNull
  public final TextView LockStartTime;

  @NonNull
  public final TextView LockStartTimeLab;

  @NonNull
  public final TextView MaxTV;

  @NonNull
  public final EditText NumberET;

  @NonNull
  public final TextView SubEndTime;

  @NonNull
  public final TextView SubEndTimeLab;

  @NonNull
  public final TextView SubmitBtn;

  @NonNull
  public final AppCompatTextView Title;

  @NonNull
  public final TextView UnLockInAdvance;

  @NonNull
  public final TextView Yield;

  @NonNull
  public final AppCompatCheckBox cbRead;

  @NonNull
  public final LinearLayout llAutoRenewal;

  @NonNull
  public final SwitchButton renewalSwitchBtn;

  @NonNull
  public final TextView tvLockTip;

  /**
   * Private, so bind is the only way to create a binding. It receives views already checked for
   * null and only copies the references, with no lookup or validation of its own.
   */
  private LockProjectBinding(@NonNull RelativeLayout rootView, @NonNull TextView BalanceTV,
      @NonNull RelativeLayout CoinBG, @NonNull TextView ExplainTV, @NonNull LinearLayout FormLay,
      @NonNull ImageView Icon, @NonNull TextView IncomeTV, @NonNull TextView LockAmount,
      @NonNull TextView LockEndTime, @NonNull TextView LockEndTimeLab,
      @NonNull TextView LockMinAmount, @NonNull TextView LockStartTime,
      @NonNull TextView LockStartTimeLab, @NonNull TextView MaxTV, @NonNull EditText NumberET,
      @NonNull TextView SubEndTime, @NonNull TextView SubEndTimeLab, @NonNull TextView SubmitBtn,
      @NonNull AppCompatTextView Title, @NonNull TextView UnLockInAdvance, @NonNull TextView Yield,
      @NonNull AppCompatCheckBox cbRead, @NonNull LinearLayout llAutoRenewal,
      @NonNull SwitchButton renewalSwitchBtn, @NonNull TextView tvLockTip) {
    this.rootView = rootView;
    this.BalanceTV = BalanceTV;
    this.CoinBG = CoinBG;
    this.ExplainTV = ExplainTV;
    this.FormLay = FormLay;
    this.Icon = Icon;
    this.IncomeTV = IncomeTV;
    this.LockAmount = LockAmount;
    this.LockEndTime = LockEndTime;
    this.LockEndTimeLab = LockEndTimeLab;
    this.LockMinAmount = LockMinAmount;
    this.LockStartTime = LockStartTime;
    this.LockStartTimeLab = LockStartTimeLab;
    this.MaxTV = MaxTV;
    this.NumberET = NumberET;
    this.SubEndTime = SubEndTime;
    this.SubEndTimeLab = SubEndTimeLab;
    this.SubmitBtn = SubmitBtn;
    this.Title = Title;
    this.UnLockInAdvance = UnLockInAdvance;
    this.Yield = Yield;
    this.cbRead = cbRead;
    this.llAutoRenewal = llAutoRenewal;
    this.renewalSwitchBtn = renewalSwitchBtn;
    this.tvLockTip = tvLockTip;
  }

  /**
   * Returns the same root object on every call: either the view that inflate created or the one
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LockProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates lock_project and binds it. Passing attachToParent as true requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static LockProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout parameters. Attachment happens separately below, which keeps root pointing at the
    // layout's own root; the inflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.lock_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works for any view whose tree holds the layout's IDs, not only one inflated here. The root
   * itself must be a RelativeLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static LockProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    // Lookups run in field order, so when several views are missing only the first is reported:
    // with both Icon and SubmitBtn absent, the message names Icon.
    missingId: {
      id = R.id.BalanceTV;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // A view with the right ID but a different class fails the typed assignment with
      // ClassCastException rather than the missing-view error.
      TextView BalanceTV = ViewBindings.findChildViewById(rootView, id);
      if (BalanceTV == null) {
        break missingId;
      }

      id = R.id.CoinBG;
      RelativeLayout CoinBG = ViewBindings.findChildViewById(rootView, id);
      if (CoinBG == null) {
        break missingId;
      }

      id = R.id.ExplainTV;
      TextView ExplainTV = ViewBindings.findChildViewById(rootView, id);
      if (ExplainTV == null) {
        break missingId;
      }

      id = R.id.FormLay;
      LinearLayout FormLay = ViewBindings.findChildViewById(rootView, id);
      if (FormLay == null) {
        break missingId;
      }

      id = R.id.Icon;
      ImageView Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = R.id.IncomeTV;
      TextView IncomeTV = ViewBindings.findChildViewById(rootView, id);
      if (IncomeTV == null) {
        break missingId;
      }

      id = R.id.LockAmount;
      TextView LockAmount = ViewBindings.findChildViewById(rootView, id);
      if (LockAmount == null) {
        break missingId;
      }

      id = R.id.LockEndTime;
      TextView LockEndTime = ViewBindings.findChildViewById(rootView, id);
      if (LockEndTime == null) {
        break missingId;
      }

      id = R.id.LockEndTimeLab;
      TextView LockEndTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (LockEndTimeLab == null) {
        break missingId;
      }

      id = R.id.LockMinAmount;
      TextView LockMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (LockMinAmount == null) {
        break missingId;
      }

      id = R.id.LockStartTime;
      TextView LockStartTime = ViewBindings.findChildViewById(rootView, id);
      if (LockStartTime == null) {
        break missingId;
      }

      id = R.id.LockStartTimeLab;
      TextView LockStartTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (LockStartTimeLab == null) {
        break missingId;
      }

      id = R.id.MaxTV;
      TextView MaxTV = ViewBindings.findChildViewById(rootView, id);
      if (MaxTV == null) {
        break missingId;
      }

      id = R.id.NumberET;
      EditText NumberET = ViewBindings.findChildViewById(rootView, id);
      if (NumberET == null) {
        break missingId;
      }

      id = R.id.SubEndTime;
      TextView SubEndTime = ViewBindings.findChildViewById(rootView, id);
      if (SubEndTime == null) {
        break missingId;
      }

      id = R.id.SubEndTimeLab;
      TextView SubEndTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (SubEndTimeLab == null) {
        break missingId;
      }

      id = R.id.SubmitBtn;
      TextView SubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (SubmitBtn == null) {
        break missingId;
      }

      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.UnLockInAdvance;
      TextView UnLockInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (UnLockInAdvance == null) {
        break missingId;
      }

      id = R.id.Yield;
      TextView Yield = ViewBindings.findChildViewById(rootView, id);
      if (Yield == null) {
        break missingId;
      }

      id = R.id.cbRead;
      AppCompatCheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.llAutoRenewal;
      LinearLayout llAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenewal == null) {
        break missingId;
      }

      id = R.id.renewalSwitchBtn;
      SwitchButton renewalSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewalSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tvLockTip;
      TextView tvLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTip == null) {
        break missingId;
      }

      // All twenty-four lookups have succeeded here. The root is cast, not looked up, so the
      // top-level element is never checked for an ID.
      return new LockProjectBinding((RelativeLayout) rootView, BalanceTV, CoinBG, ExplainTV,
          FormLay, Icon, IncomeTV, LockAmount, LockEndTime, LockEndTimeLab, LockMinAmount,
          LockStartTime, LockStartTimeLab, MaxTV, NumberET, SubEndTime, SubEndTimeLab, SubmitBtn,
          Title, UnLockInAdvance, Yield, cbRead, llAutoRenewal, renewalSwitchBtn, tvLockTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a layout lacking tvLockTip, for example, ends here with that
    // entry's resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
