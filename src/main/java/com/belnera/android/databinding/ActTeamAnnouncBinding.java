/*
 * Binds the act_team_announc layout: a RelativeLayout root holding etInput, layoutNext (a
 * ShadowLayout) and tvCount. The two inflate overloads inflate the layout and delegate to bind,
 * which looks the three children up in a fixed order and builds the binding only when all are
 * present. Fields are final and set solely through the private constructor, which only bind calls.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

public final class ActTeamAnnouncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ShadowLayout layoutNext;

  @NonNull
  public final TextView tvCount;

  private ActTeamAnnouncBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull ShadowLayout layoutNext,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutNext = layoutNext;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTeamAnnouncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTeamAnnouncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_team_announc, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTeamAnnouncBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    // Lookups run etInput, layoutNext, tvCount. A break from any of them leaves id holding the
    // failing id, so if etInput and tvCount were both absent the message would name etInput only.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      ShadowLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActTeamAnnouncBinding((RelativeLayout) rootView, etInput, layoutNext, tvCount);
    }
    // Reached only through a break; the successful path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
