/*
 * Wraps the public_webview layout, whose root is itself a WebView and is the only view this
 * binding exposes, through getRoot. The inflate overloads inflate the layout and pass the root to
 * bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private PublicWebviewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicWebviewBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this check alone rejects a null root; a root of another
    // type fails the WebView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicWebviewBinding((WebView) rootView);
  }
}
