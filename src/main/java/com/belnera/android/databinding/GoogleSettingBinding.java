/*
 * Binds the google_setting layout: a ShadowLayout held as btnNext and two TextViews under a
 * RelativeLayout root. inflate builds the tree and calls bind. Bind looks up btnNext, tvGoogleCode
 * and tvHelp in order and throws naming the first one absent. Otherwise it calls the private
 * constructor, so every field of a returned binding is non-null.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

public final class GoogleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final TextView tvGoogleCode;

  @NonNull
  public final TextView tvHelp;

  private GoogleSettingBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
      @NonNull TextView tvGoogleCode, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvGoogleCode = tvGoogleCode;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_setting, parent, false);
    // Needs a non-null parent when true; the add follows detached inflation so root stays the
    // layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the lookup that failed, for example
    // R.id.tvHelp when only tvHelp is absent.
    missingId: {
      id = R.id.btnNext;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvGoogleCode;
      TextView tvGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleCode == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's top element keeps that type.
      return new GoogleSettingBinding((RelativeLayout) rootView, btnNext, tvGoogleCode, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
