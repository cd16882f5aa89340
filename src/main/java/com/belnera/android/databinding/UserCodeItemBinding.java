/*
 * Binds the user_code_item row layout, a LinearLayout with five TextViews, and exposes the root a
 * second time as cellLay. bind is the single place where views are resolved; the inflate overloads
 * only build the tree and pass it on. Lookups run in field order, and the first missing view ends
 * the search and is reported by name.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class UserCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout cellLay;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private UserCodeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellLay,
      @NonNull TextView tvCode, @NonNull TextView tvDay, @NonNull TextView tvHandle,
      @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cellLay = cellLay;
    this.tvCode = tvCode;
    this.tvDay = tvDay;
    this.tvHandle = tvHandle;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by the branch below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCodeItemBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child could be reported.
    LinearLayout cellLay = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHandle;
      TextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new UserCodeItemBinding((LinearLayout) rootView, cellLay, tvCode, tvDay, tvHandle,
          tvName, tvUnit);
    }
    // Example: if tvHandle is absent, tvCode and tvDay were found, id was last set to
    // R.id.tvHandle, and the exception message ends with that id's resource name; tvName and
    // tvUnit are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
