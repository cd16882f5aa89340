/*
 * Binds the lock_history_list layout, whose RelativeLayout root has no child views exposed, so the
 * binding holds only that root. inflate creates it from R.layout.lock_history_list and passes it
 * to bind, which checks for null and casts.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class LockHistoryListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LockHistoryListBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the view passed to bind is always the inflated
        // root rather than parent.
        View root = inflater.inflate(R.layout.lock_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockHistoryListBinding bind(@NonNull View rootView) {
        // With no child IDs to resolve, this check and the cast are the only validation. A null
        // argument throws a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RelativeLayout throws ClassCastException.
        return new LockHistoryListBinding((RelativeLayout) rootView);
    }
}
