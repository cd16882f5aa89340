/*
 * Binds the nim_time_text_view_layout layout, a LinearLayout root with one TextView, and exposes
 * that TextView as textViewTime. inflate inflates and binds, and bind throws if the TextView
 * cannot be found.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimTimeTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTime;

  private NimTimeTextViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimTimeTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimTimeTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView attaches only if attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.nim_time_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimTimeTextViewLayoutBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; a null lookup throws straight away with the
    // resource name of textViewTime.
    int id = R.id.textViewTime;
    TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
    if (textViewTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new NimTimeTextViewLayoutBinding((LinearLayout) rootView, textViewTime);
  }
}
