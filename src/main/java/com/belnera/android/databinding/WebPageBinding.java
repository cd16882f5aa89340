/*
 * Binds the web_page layout: a RelativeLayout root with a plain View BgV and a WebView, which bind
 * looks up in that order; both inflate methods end in bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View BgV;

    @NonNull
    public final WebView WebView;

    private WebPageBinding(@NonNull RelativeLayout rootView, @NonNull View BgV,
            @NonNull WebView WebView) {
        this.rootView = rootView;
        this.BgV = BgV;
        this.WebView = WebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the web_page root itself; adding it to parent happens below only
        // when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view breaks out with id still holding its ID; if BgV is absent,
        // WebView is never looked up.
        missingId: {
            id = R.id.BgV;
            View BgV = ViewBindings.findChildViewById(rootView, id);
            if (BgV == null) {
                break missingId;
            }

            id = R.id.WebView;
            WebView WebView = ViewBindings.findChildViewById(rootView, id);
            if (WebView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new WebPageBinding((RelativeLayout) rootView, BgV, WebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
