/*
 * Binds the public_refresh_top_item layout: a LinearLayout root with five children found by id,
 * namely a plain View, two TextViews, an ImageView and a ProgressBar. inflate passes the tree to
 * bind. bind looks the children up in field order and throws, naming the first missing one;
 * otherwise the instance keeps final references to them.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicRefreshTopItemBinding implements ViewBinding {
    /**
     * No public field holds the root here; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so bind accepts any widget class under this id, and callers get only View
     * methods from it.
     */
    @NonNull
    public final View BottomLineV;

    /**
     * RefreshHint and RefreshTime are both TextViews and differ only by id, so swapping their ids
     * in the layout swaps the two fields with no error from bind.
     */
    @NonNull
    public final TextView RefreshHint;

    @NonNull
    public final ImageView RefreshIndicator;

    @NonNull
    public final ProgressBar RefreshProgress;

    @NonNull
    public final TextView RefreshTime;

    private PublicRefreshTopItemBinding(@NonNull LinearLayout rootView,
        @NonNull View BottomLineV, @NonNull TextView RefreshHint,
        @NonNull ImageView RefreshIndicator, @NonNull ProgressBar RefreshProgress,
        @NonNull TextView RefreshTime) {
        this.rootView = rootView;
        this.BottomLineV = BottomLineV;
        this.RefreshHint = RefreshHint;
        this.RefreshIndicator = RefreshIndicator;
        this.RefreshProgress = RefreshProgress;
        this.RefreshTime = RefreshTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicRefreshTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicRefreshTopItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_refresh_top_item, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicRefreshTopItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.BottomLineV;
            View BottomLineV = ViewBindings.findChildViewById(rootView, id);
            if (BottomLineV == null) {
                break missingId;
            }

            id = R.id.RefreshHint;
            TextView RefreshHint = ViewBindings.findChildViewById(rootView, id);
            if (RefreshHint == null) {
                break missingId;
            }

            id = R.id.RefreshIndicator;
            ImageView RefreshIndicator = ViewBindings.findChildViewById(rootView, id);
            if (RefreshIndicator == null) {
                break missingId;
            }

            id = R.id.RefreshProgress;
            // If the view with this id is not a ProgressBar, the assignment throws
            // ClassCastException inside bind rather than the missing-view error.
            ProgressBar RefreshProgress = ViewBindings.findChildViewById(rootView, id);
            if (RefreshProgress == null) {
                break missingId;
            }

            id = R.id.RefreshTime;
            TextView RefreshTime = ViewBindings.findChildViewById(rootView, id);
            if (RefreshTime == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root that is not a
            // LinearLayout surfaces only once every child exists.
            return new PublicRefreshTopItemBinding((LinearLayout) rootView, BottomLineV,
                    RefreshHint, RefreshIndicator, RefreshProgress, RefreshTime);
        }
        // If RefreshIndicator and RefreshTime are both missing, id still holds
        // R.id.RefreshIndicator, because lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
