/*
 * View binding for the about layout. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by id and wraps them in an object with typed fields. If a view cannot
 * be found, bind throws at once with that view's id name, so a layout change that drops or renames
 * a view fails at bind time and not at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * Binds about: a LinearLayout root with the version text and badge and the protocol and check-
 * version rows.
 */
public final class AboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind throws a ClassCastException
   * unless the root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vVersionBadge;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCheckVersion,
      @NonNull RelativeLayout rlProtocol, @NonNull TextView tvVersion,
      @NonNull View vVersionBadge) {
    this.rootView = rootView;
    this.rlCheckVersion = rlCheckVersion;
    this.rlProtocol = rlProtocol;
    this.tvVersion = tvVersion;
    this.vVersionBadge = vVersionBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater builds layout params from parent without adding
    // the view; the addView below does the attaching, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.rlCheckVersion;
      RelativeLayout rlCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rlProtocol;
      RelativeLayout rlProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vVersionBadge;
      View vVersionBadge = ViewBindings.findChildViewById(rootView, id);
      if (vVersionBadge == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new AboutBinding((LinearLayout) rootView, rlCheckVersion, rlProtocol, tvVersion,
          vVersionBadge);
    }
    // getResourceName gives the full name, such as com.belnera.android:id/tvVersion, which makes
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
