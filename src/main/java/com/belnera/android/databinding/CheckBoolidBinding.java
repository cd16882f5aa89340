/*
 * Binds the check_boolid layout, a RelativeLayout root with two TextViews and a RecyclerView. Both
 * inflate overloads reach bind, which looks up BoolIDTV, Button and recyclerView in that order and
 * either builds the binding with all three or throws naming the first missing id. The RecyclerView
 * is handed over as found; no adapter or layout manager is set here.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * A view binding class for the layout at {@code layout/check_boolid.xml}.
 */
public final class CheckBoolidBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView BoolIDTV;

    /**
     * Named Button but typed as TextView, so no Button API is reachable through it without a cast.
     */
    @NonNull
    public final TextView Button;

    @NonNull
    public final RecyclerView recyclerView;

    private CheckBoolidBinding(@NonNull RelativeLayout rootView, @NonNull TextView BoolIDTV,
            @NonNull TextView Button, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.BoolIDTV = BoolIDTV;
        this.Button = Button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoolidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoolidBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the root is attached by the addView call
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.check_boolid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoolidBinding bind(@NonNull View rootView) {
        int id;
        // Example: with recyclerView absent, the two TextView lookups succeed, id ends as
        // R.id.recyclerView, and the message names it.
        missingId: {
            id = R.id.BoolIDTV;
            TextView BoolIDTV = ViewBindings.findChildViewById(rootView, id);
            if (BoolIDTV == null) {
                break missingId;
            }

            id = R.id.Button;
            TextView Button = ViewBindings.findChildViewById(rootView, id);
            if (Button == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new CheckBoolidBinding((RelativeLayout) rootView, BoolIDTV, Button, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
