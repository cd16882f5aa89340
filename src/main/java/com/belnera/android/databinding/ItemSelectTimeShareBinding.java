/*
 * Binds the item_select_time_share layout, a FrameLayout containing one ImageView and three
 * TextViews, and exposes each as a public final field. bind searches the four IDs in the order
 * IconIV, LastTV, NameTV, RateTV. The first lookup that returns null ends the search, and an
 * exception carrying that ID's resource name is thrown. inflate only builds the view tree,
 * attaches it on request and leaves all lookups to bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class ItemSelectTimeShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView IconIV;

    @NonNull
    public final TextView LastTV;

    @NonNull
    public final TextView NameTV;

    @NonNull
    public final TextView RateTV;

    /**
     * All four children must be non-null, and bind confirms this before it calls the constructor.
     */
    private ItemSelectTimeShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView IconIV,
                                       @NonNull TextView LastTV, @NonNull TextView NameTV, @NonNull TextView RateTV) {
        this.rootView = rootView;
        this.IconIV = IconIV;
        this.LastTV = LastTV;
        this.NameTV = NameTV;
        this.RateTV = RateTV;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectTimeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectTimeShareBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent to build the root's
        // LayoutParams without adding it, so the root keeps its XML sizing when it is added next.
        View root = inflater.inflate(R.layout.item_select_time_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectTimeShareBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared throw below with a single
        // break. For example, when NameTV is absent, IconIV and LastTV have been found, id equals
        // R.id.NameTV at the break, and RateTV is skipped.
        missingId:
        {
            id = R.id.IconIV;
            ImageView IconIV = ViewBindings.findChildViewById(rootView, id);
            if (IconIV == null) {
                break missingId;
            }

            id = R.id.LastTV;
            TextView LastTV = ViewBindings.findChildViewById(rootView, id);
            if (LastTV == null) {
                break missingId;
            }

            id = R.id.NameTV;
            TextView NameTV = ViewBindings.findChildViewById(rootView, id);
            if (NameTV == null) {
                break missingId;
            }

            id = R.id.RateTV;
            TextView RateTV = ViewBindings.findChildViewById(rootView, id);
            if (RateTV == null) {
                break missingId;
            }

            return new ItemSelectTimeShareBinding((FrameLayout) rootView, IconIV, LastTV, NameTV,
                    RateTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
