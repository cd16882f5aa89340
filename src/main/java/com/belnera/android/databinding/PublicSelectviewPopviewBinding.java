/*
 * Wraps the public_selectview_popview layout, whose root is cast to PopView, and exposes its one
 * child, the LinearLayout PopViewContent. The inflate overloads inflate the layout, optionally add
 * it to a parent, and hand the root to bind, which either returns a binding with a non-null
 * PopViewContent or throws.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.PopView;

public final class PublicSelectviewPopviewBinding implements ViewBinding {
  @NonNull
  private final PopView rootView;

  @NonNull
  public final LinearLayout PopViewContent;

  private PublicSelectviewPopviewBinding(@NonNull PopView rootView,
      @NonNull LinearLayout PopViewContent) {
    this.rootView = rootView;
    this.PopViewContent = PopViewContent;
  }

  @Override
  @NonNull
  public PopView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectviewPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectviewPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // attaching happens through addView, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.public_selectview_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectviewPopviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If PopViewContent is absent, id still holds its ID when the block is left, and the
      // exception names it.
      id = R.id.PopViewContent;
      LinearLayout PopViewContent = ViewBindings.findChildViewById(rootView, id);
      if (PopViewContent == null) {
        break missingId;
      }

      return new PublicSelectviewPopviewBinding((PopView) rootView, PopViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
