/*
 * Binds the check_boolid_item layout, whose RelativeLayout root is also exposed as the CellBool
 * field, and one TextView child. bind needs only one id lookup, for CellBoolTV; the root cast
 * cannot report a missing id and fails instead with ClassCastException when the root has another
 * type.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * A view binding class for the layout at {@code layout/check_boolid_item.xml}.
 */
public final class CheckBoolidItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as the private root, so getRoot() and CellBool return the same
     * view.
     */
    @NonNull
    public final RelativeLayout CellBool;

    @NonNull
    public final TextView CellBoolTV;

    private CheckBoolidItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout CellBool, @NonNull TextView CellBoolTV) {
        this.rootView = rootView;
        this.CellBool = CellBool;
        this.CellBoolTV = CellBoolTV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoolidItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoolidItemBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_boolid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoolidItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the CellBool layout
            RelativeLayout CellBool = (RelativeLayout) rootView;

            // id is first assigned here, after the root cast; the compiler accepts the read of id
            // after the block because the only break follows this assignment.
            id = R.id.CellBoolTV;
            TextView CellBoolTV = ViewBindings.findChildViewById(rootView, id);
            if (CellBoolTV == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as CellBool.
            return new CheckBoolidItemBinding((RelativeLayout) rootView, CellBool, CellBoolTV);
        }
        // Reached only when CellBoolTV is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
