/*
 * Wraps the public_selectview_window layout, whose root is a LinearLayout, and exposes four
 * children: a Button, a content LinearLayout, a ScrollView and a title TextView. Callers either
 * inflate the layout through the two inflate overloads or pass an existing tree to bind; both
 * paths end in bind. bind looks the children up in a fixed order and stops at the first missing
 * one, so an instance exists only when all four were found.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicSelectviewWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button SelectViewWindowButton;

  @NonNull
  public final LinearLayout SelectViewWindowContent;

  @NonNull
  public final ScrollView SelectViewWindowScrollView;

  @NonNull
  public final TextView SelectViewWindowTitle;

  private PublicSelectviewWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button SelectViewWindowButton, @NonNull LinearLayout SelectViewWindowContent,
      @NonNull ScrollView SelectViewWindowScrollView, @NonNull TextView SelectViewWindowTitle) {
    this.rootView = rootView;
    this.SelectViewWindowButton = SelectViewWindowButton;
    this.SelectViewWindowContent = SelectViewWindowContent;
    this.SelectViewWindowScrollView = SelectViewWindowScrollView;
    this.SelectViewWindowTitle = SelectViewWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectviewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectviewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind must receive; attaching is then done by hand.
    View root = inflater.inflate(R.layout.public_selectview_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectviewWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is set before
    // each search so the message names the missing view, e.g. a missing title after the other
    // three were found yields the resource name for SelectViewWindowTitle.
    missingId: {
      id = R.id.SelectViewWindowButton;
      Button SelectViewWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (SelectViewWindowButton == null) {
        break missingId;
      }

      id = R.id.SelectViewWindowContent;
      LinearLayout SelectViewWindowContent = ViewBindings.findChildViewById(rootView, id);
      if (SelectViewWindowContent == null) {
        break missingId;
      }

      id = R.id.SelectViewWindowScrollView;
      ScrollView SelectViewWindowScrollView = ViewBindings.findChildViewById(rootView, id);
      if (SelectViewWindowScrollView == null) {
        break missingId;
      }

      id = R.id.SelectViewWindowTitle;
      TextView SelectViewWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (SelectViewWindowTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PublicSelectviewWindowBinding((LinearLayout) rootView, SelectViewWindowButton,
          SelectViewWindowContent, SelectViewWindowScrollView, SelectViewWindowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
