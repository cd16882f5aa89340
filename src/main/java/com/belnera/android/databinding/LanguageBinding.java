/*
 * Binds the language layout, a RelativeLayout root holding two AppCompatCheckedTextView children,
 * ckCny and ckUsd. bind finds ckCny and then ckUsd beneath the root, and builds the binding only
 * when both exist. Otherwise it throws with the name of the first ID that was not found. The
 * inflate overloads create the tree from R.layout.language and pass it to bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class LanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckedTextView ckCny;

    @NonNull
    public final AppCompatCheckedTextView ckUsd;

    /**
     * Called only from bind, after both checked text views have been resolved.
     */
    private LanguageBinding(@NonNull RelativeLayout rootView,
                            @NonNull AppCompatCheckedTextView ckCny, @NonNull AppCompatCheckedTextView ckUsd) {
        this.rootView = rootView;
        this.ckCny = ckCny;
        this.ckUsd = ckUsd;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params, and attaching is a separate step, so the
        // binding's root is always the inflated layout root.
        View root = inflater.inflate(R.layout.language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ckCny;
            AppCompatCheckedTextView ckCny = ViewBindings.findChildViewById(rootView, id);
            if (ckCny == null) {
                break missingId;
            }

            id = R.id.ckUsd;
            AppCompatCheckedTextView ckUsd = ViewBindings.findChildViewById(rootView, id);
            if (ckUsd == null) {
                break missingId;
            }

            // ClassCastException results if the view handed to bind is not a RelativeLayout.
            return new LanguageBinding((RelativeLayout) rootView, ckCny, ckUsd);
        }
        // Reached only through a break, with id naming the view that was not found, for example
        // R.id.ckUsd when ckCny exists but ckUsd does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
