/*
 * Binds the lock_record_detail layout. inflate builds the tree from the resource and delegates to
 * bind, which finds fourteen required child views by ID. bind then passes those views, with the
 * RelativeLayout root, to the private constructor. Fields are set once and are non-null on any
 * constructed binding, because a single missing view stops bind with a NullPointerException naming
 * that view's resource. Inflating here and binding an existing root both run the same checks.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class LockRecordDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is typed as RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AmountTV;

  @NonNull
  public final TextView AmountUnitTV;

  @NonNull
  public final TextView EndTimeTV;

  @NonNull
  public final TextView ProfitTV;

  @NonNull
  public final TextView RecordProfitTV;

  @NonNull
  public final TextView StartTimeTV;

  @NonNull
  public final TextView SubmitBtn;

  @NonNull
  public final AppCompatTextView TitleVT;

  @NonNull
  public final LinearLayout UnLockTimeLay;

  @NonNull
  public final TextView UnLockTimeTV;

  @NonNull
  public final TextView YieldTV;

  @NonNull
  public final LinearLayout llInfoView;

  /**
   * Typed as the library SwitchButton, so the layout must declare that class at this ID. Any other
   * view class there fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchButton renewalSwitchBtn;

  @NonNull
  public final RelativeLayout rlAutoRenewal;

  /**
   * Private; only bind calls it, after checking each argument for null. It copies the references
   * without further checks.
   */
  private LockRecordDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView AmountTV,
      @NonNull TextView AmountUnitTV, @NonNull TextView EndTimeTV, @NonNull TextView ProfitTV,
      @NonNull TextView RecordProfitTV, @NonNull TextView StartTimeTV, @NonNull TextView SubmitBtn,
      @NonNull AppCompatTextView TitleVT, @NonNull LinearLayout UnLockTimeLay,
      @NonNull TextView UnLockTimeTV, @NonNull TextView YieldTV, @NonNull LinearLayout llInfoView,
      @NonNull SwitchButton renewalSwitchBtn, @NonNull RelativeLayout rlAutoRenewal) {
    this.rootView = rootView;
    this.AmountTV = AmountTV;
    this.AmountUnitTV = AmountUnitTV;
    this.EndTimeTV = EndTimeTV;
    this.ProfitTV = ProfitTV;
    this.RecordProfitTV = RecordProfitTV;
    this.StartTimeTV = StartTimeTV;
    this.SubmitBtn = SubmitBtn;
    this.TitleVT = TitleVT;
    this.UnLockTimeLay = UnLockTimeLay;
    this.UnLockTimeTV = UnLockTimeTV;
    this.YieldTV = YieldTV;
    this.llInfoView = llInfoView;
    this.renewalSwitchBtn = renewalSwitchBtn;
    this.rlAutoRenewal = rlAutoRenewal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so root stays the
    // layout's own root. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.lock_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LockRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    // Each lookup overwrites id first, so at a break id names the failed view. Lookups run in
    // field order: with both ProfitTV and llInfoView missing, the message reports ProfitTV.
    missingId: {
      id = R.id.AmountTV;
      // A view found with this ID but of another class fails the typed assignment with
      // ClassCastException instead of the missing-view message.
      TextView AmountTV = ViewBindings.findChildViewById(rootView, id);
      if (AmountTV == null) {
        break missingId;
      }

      id = R.id.AmountUnitTV;
      TextView AmountUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (AmountUnitTV == null) {
        break missingId;
      }

      id = R.id.EndTimeTV;
      TextView EndTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (EndTimeTV == null) {
        break missingId;
      }

      id = R.id.ProfitTV;
      TextView ProfitTV = ViewBindings.findChildViewById(rootView, id);
      if (ProfitTV == null) {
        break missingId;
      }

      id = R.id.RecordProfitTV;
      TextView RecordProfitTV = ViewBindings.findChildViewById(rootView, id);
      if (RecordProfitTV == null) {
        break missingId;
      }

      id = R.id.StartTimeTV;
      TextView StartTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (StartTimeTV == null) {
        break missingId;
      }

      id = R.id.SubmitBtn;
      TextView SubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (SubmitBtn == null) {
        break missingId;
      }

      id = R.id.TitleVT;
      AppCompatTextView TitleVT = ViewBindings.findChildViewById(rootView, id);
      if (TitleVT == null) {
        break missingId;
      }

      id = R.id.UnLockTimeLay;
      LinearLayout UnLockTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (UnLockTimeLay == null) {
        break missingId;
      }

      id = R.id.UnLockTimeTV;
      TextView UnLockTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (UnLockTimeTV == null) {
        break missingId;
      }

      id = R.id.YieldTV;
      TextView YieldTV = ViewBindings.findChildViewById(rootView, id);
      if (YieldTV == null) {
        break missingId;
      }

      id = R.id.llInfoView;
      LinearLayout llInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llInfoView == null) {
        break missingId;
      }

      id = R.id.renewalSwitchBtn;
      SwitchButton renewalSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewalSwitchBtn == null) {
        break missingId;
      }

      id = R.id.rlAutoRenewal;
      RelativeLayout rlAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRenewal == null) {
        break missingId;
      }

      // The root is cast, not searched, and only after all fourteen children are found, so a root
      // that is not a RelativeLayout fails only at this point.
      return new LockRecordDetailBinding((RelativeLayout) rootView, AmountTV, AmountUnitTV,
          EndTimeTV, ProfitTV, RecordProfitTV, StartTimeTV, SubmitBtn, TitleVT, UnLockTimeLay,
          UnLockTimeTV, YieldTV, llInfoView, renewalSwitchBtn, rlAutoRenewal);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
