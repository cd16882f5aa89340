/*
 * Holds typed references to the seven child views of one lock_record_list_item row, so callers
 * avoid repeated id lookups. Both inflate methods inflate the layout and pass the root to bind.
 * bind looks up each child by id in a fixed order and only then calls the private constructor. A
 * missing child makes bind throw a NullPointerException naming that id, so a returned binding has
 * every field set.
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

/**
 * LockRecordListItem视图绑定
 */
public final class LockRecordListItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IconIV;

  @NonNull
  public final TextView IncomeTV;

  @NonNull
  public final ImageView KindIV;

  @NonNull
  public final TextView MarkTV;

  @NonNull
  public final TextView TitleVT;

  @NonNull
  public final TextView YieldTV;

  @NonNull
  public final TextView tvYearLab;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever stored as null.
   */
  private LockRecordListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IconIV,
      @NonNull TextView IncomeTV, @NonNull ImageView KindIV, @NonNull TextView MarkTV,
      @NonNull TextView TitleVT, @NonNull TextView YieldTV, @NonNull TextView tvYearLab) {
    this.rootView = rootView;
    this.IconIV = IconIV;
    this.IncomeTV = IncomeTV;
    this.KindIV = KindIV;
    this.MarkTV = MarkTV;
    this.TitleVT = TitleVT;
    this.YieldTV = YieldTV;
    this.tvYearLab = tvYearLab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view, so attaching happens only on the next lines.
    View root = inflater.inflate(R.layout.lock_record_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockRecordListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.IconIV;
      ImageView IconIV = ViewBindings.findChildViewById(rootView, id);
      if (IconIV == null) {
        break missingId;
      }

      id = R.id.IncomeTV;
      TextView IncomeTV = ViewBindings.findChildViewById(rootView, id);
      if (IncomeTV == null) {
        break missingId;
      }

      id = R.id.KindIV;
      ImageView KindIV = ViewBindings.findChildViewById(rootView, id);
      if (KindIV == null) {
        break missingId;
      }

      id = R.id.MarkTV;
      TextView MarkTV = ViewBindings.findChildViewById(rootView, id);
      if (MarkTV == null) {
        break missingId;
      }

      id = R.id.TitleVT;
      TextView TitleVT = ViewBindings.findChildViewById(rootView, id);
      if (TitleVT == null) {
        break missingId;
      }

      id = R.id.YieldTV;
      TextView YieldTV = ViewBindings.findChildViewById(rootView, id);
      if (YieldTV == null) {
        break missingId;
      }

      id = R.id.tvYearLab;
      TextView tvYearLab = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLab == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LockRecordListItemBinding((RelativeLayout) rootView, IconIV, IncomeTV, KindIV,
          MarkTV, TitleVT, YieldTV, tvYearLab);
    }
    // id still holds the lookup that failed: if IconIV is found but IncomeTV is not, id is
    // R.id.IncomeTV and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
