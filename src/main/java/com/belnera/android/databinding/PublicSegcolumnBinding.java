/*
 * Wraps the public_segcolumn layout, whose root is a SegColumn, in a ViewBinding with no child
 * fields; inflate and bind only cast and store the root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;
import com.belnera.android.myview.SegColumn;

public final class PublicSegcolumnBinding implements ViewBinding {
    @NonNull
    private final SegColumn rootView;

    /**
     * rootView is the only field, so the binding offers nothing beyond typed access through
     * getRoot.
     */
    private PublicSegcolumnBinding(@NonNull SegColumn rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SegColumn getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicSegcolumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicSegcolumnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_segcolumn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicSegcolumnBinding bind(@NonNull View rootView) {
        // This check is needed because no lookup touches rootView before the cast, and casting
        // null would not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is another view type.
        return new PublicSegcolumnBinding((SegColumn) rootView);
    }
}
