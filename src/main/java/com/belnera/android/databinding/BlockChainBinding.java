/*
 * Binds the block_chain layout, a RelativeLayout root with a WebView and a ProgressBar, to two
 * public final fields. inflate inflates the resource and defers to bind, which requires both ids
 * and throws naming the first one it cannot find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * A view binding class for the layout at {@code layout/block_chain.xml}.
 */
public final class BlockChainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field shares its name with its type; in type positions WebView still means
     * android.webkit.WebView, since Java resolves the name by context.
     */
    @NonNull
    public final WebView WebView;

    @NonNull
    public final ProgressBar progressBar;

    private BlockChainBinding(@NonNull RelativeLayout rootView, @NonNull WebView WebView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.WebView = WebView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockChainBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.block_chain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockChainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.WebView;
            // Same naming here: the declared type is the class and the local is the variable, and
            // the local is what reaches the constructor.
            WebView WebView = ViewBindings.findChildViewById(rootView, id);
            if (WebView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Only reached with both views non-null; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new BlockChainBinding((RelativeLayout) rootView, WebView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
