/*
 * Wraps the public_selectview layout, whose root is cast to SelectView, and exposes its button,
 * label and split-line children as final fields. Both inflate overloads end in bind, which
 * resolves each child by ID and either returns a fully populated binding or throws, so callers
 * never see a null field.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.SelectView;

public final class PublicSelectviewBinding implements ViewBinding {
  @NonNull
  private final SelectView rootView;

  @NonNull
  public final ImageButton SelectBtn;

  @NonNull
  public final TextView SelectLabel;

  @NonNull
  public final View SelectSplitLine;

  private PublicSelectviewBinding(@NonNull SelectView rootView, @NonNull ImageButton SelectBtn,
      @NonNull TextView SelectLabel, @NonNull View SelectSplitLine) {
    this.rootView = rootView;
    this.SelectBtn = SelectBtn;
    this.SelectLabel = SelectLabel;
    this.SelectSplitLine = SelectSplitLine;
  }

  @Override
  @NonNull
  public SelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while leaving attachment to
    // the step below; attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.public_selectview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, if only SelectSplitLine is absent, the message ends with its
    // resource name, in the form package:id/SelectSplitLine.
    missingId: {
      id = R.id.SelectBtn;
      ImageButton SelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (SelectBtn == null) {
        break missingId;
      }

      id = R.id.SelectLabel;
      TextView SelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (SelectLabel == null) {
        break missingId;
      }

      id = R.id.SelectSplitLine;
      View SelectSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (SelectSplitLine == null) {
        break missingId;
      }

      return new PublicSelectviewBinding((SelectView) rootView, SelectBtn, SelectLabel,
          SelectSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
