/*
 * Binds the bind_mobile layout to typed fields; it has the same four ids and view types as the
 * bind_email binding (btnNext, etCode, tvResend, tvTip) but inflates a different resource, so each
 * class works only with its own layout. bind resolves the ids in order and either returns a
 * complete instance or throws naming the first id it could not find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

/**
 * A view binding class for the layout at {@code layout/bind_mobile.xml}.
 */
public final class BindMobileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout btnNext;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found under rootView.
     */
    private BindMobileBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
            @NonNull AppCompatEditText etCode, @NonNull TextView tvResend, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etCode = etCode;
        this.tvResend = tvResend;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindMobileBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only supplies layout params; attaching happens on the next line, so
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.bind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindMobileBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tvResend is missing, btnNext and etCode succeed, id becomes R.id.tvResend,
        // the check breaks, and the exception message names tvResend; tvTip is not checked.
        missingId: {
            id = R.id.btnNext;
            ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etCode;
            AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all four lookups return non-null.
            return new BindMobileBinding((RelativeLayout) rootView, btnNext, etCode, tvResend, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
