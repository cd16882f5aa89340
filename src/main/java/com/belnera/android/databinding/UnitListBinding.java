/*
 * Wraps the unit_list layout, whose root must be a RelativeLayout, and keeps a typed reference to
 * its single WrapRecyclerView. Both inflate overloads end in bind, and the constructor is private,
 * so bind is the only path that creates an instance and it checks the child first.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.WrapRecyclerView;

public final class UnitListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapRecyclerView recycleView;

  private UnitListBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapRecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done by
    // hand below; if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleView;
      WrapRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // This line is reached only after the lookup succeeded, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new UnitListBinding((RelativeLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
