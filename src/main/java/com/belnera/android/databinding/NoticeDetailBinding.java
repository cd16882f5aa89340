/*
 * Binds R.layout.notice_detail, a RelativeLayout root holding one MyWebView with id R.id.WebView,
 * exposed as the field WebView. inflate delegates to bind, which throws if that view is missing
 * and otherwise wraps root and view together.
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
import com.belnera.android.myui.MyWebView;

@SuppressWarnings("unused")
public final class NoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public final MyWebView WebView;

  private NoticeDetailBinding(@NonNull RelativeLayout rootView, @NonNull MyWebView WebView) {
    this.rootView = rootView;
    this.WebView = WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; parent only contributes layout params, and
    // the root is attached explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.WebView;
      MyWebView WebView = ViewBindings.findChildViewById(rootView, id);
      if (WebView == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; the cast fails otherwise.
      return new NoticeDetailBinding((RelativeLayout) rootView, WebView);
    }
    // With a single lookup, id here is always R.id.WebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
