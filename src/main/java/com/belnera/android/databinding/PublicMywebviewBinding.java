/*
 * Wraps the public_mywebview layout, whose root view is itself the MyWebView, in a ViewBinding;
 * both inflate methods funnel into bind, which makes no child lookups and only casts the root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;
import com.belnera.android.myui.MyWebView;

public final class PublicMywebviewBinding implements ViewBinding {
    @NonNull
    private final MyWebView rootView;

    @NonNull
    public final MyWebView WebView;

    private PublicMywebviewBinding(@NonNull MyWebView rootView, @NonNull MyWebView WebView) {
        this.rootView = rootView;
        // bind passes the same object for both parameters, so this field, rootView and getRoot all
        // refer to one view.
        this.WebView = WebView;
    }

    @Override
    @NonNull
    public MyWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicMywebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicMywebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_mywebview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicMywebviewBinding bind(@NonNull View rootView) {
        // This check is needed because nothing here dereferences rootView before the cast, and
        // casting null would succeed without any error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a MyWebView.
        MyWebView WebView = (MyWebView) rootView;

        return new PublicMywebviewBinding((MyWebView) rootView, WebView);
    }
}
