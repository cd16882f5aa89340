/*
 * Binds the layout_arrow_right layout, whose whole content is a single ImageView root, so there
 * are no child fields to look up. bind only checks the view for null and casts it, and inflate
 * builds the view and passes it through bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class LayoutArrowRightBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private LayoutArrowRightBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutArrowRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArrowRightBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_arrow_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArrowRightBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the per-child lookups used by bindings that
        // have children, and it turns a null argument into an exception named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is anything other than an ImageView.
        return new LayoutArrowRightBinding((ImageView) rootView);
    }
}
