/*
 * Binds the bind_email_check layout: a RelativeLayout root holding a ShadowLayout and an
 * AppCompatEditText, each found by id in bind and stored in a public final field. Both inflate
 * overloads funnel into bind, so a binding obtained either way has passed the same checks.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

/**
 * A view binding class for the layout at {@code layout/bind_email_check.xml}.
 */
public final class BindEmailCheckBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout btnNext;

    @NonNull
    public final AppCompatEditText etEmail;

    private BindEmailCheckBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
            @NonNull AppCompatEditText etEmail) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etEmail = etEmail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater builds no layout params from the root element's
        // attributes; use the three-argument form when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindEmailCheckBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_email_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindEmailCheckBinding bind(@NonNull View rootView) {
        int id;
        // With only two lookups, id ends as R.id.btnNext or R.id.etEmail depending on which check
        // broke out; if both views are missing, btnNext is reported.
        missingId: {
            id = R.id.btnNext;
            ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the NullPointerException below if the root is
            // not a RelativeLayout.
            return new BindEmailCheckBinding((RelativeLayout) rootView, btnNext, etEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
