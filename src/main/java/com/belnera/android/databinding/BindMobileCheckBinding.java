/*
 * Binds the bind_mobile_check layout, a RelativeLayout root with five required children: a
 * ShadowLayout, an EditText, an ImageView, a nested RelativeLayout and a TextView. Callers obtain
 * an instance through inflate or bind; bind performs one lookup per child in declaration order and
 * stops at the first missing one, so either all five fields are set or an exception names the
 * missing id.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;

/**
 * A view binding class for the layout at {@code layout/bind_mobile_check.xml}.
 */
public final class BindMobileCheckBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout btnNext;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivCountry;

    /**
     * A second RelativeLayout, separate from the private root; getRoot returns the root, not this
     * one.
     */
    @NonNull
    public final RelativeLayout rlCountry;

    @NonNull
    public final TextView tvCode;

    /**
     * Arguments arrive in the same order as the lookups in bind; the constructor only stores them.
     */
    private BindMobileCheckBinding(@NonNull RelativeLayout rootView,
            @NonNull ShadowLayout btnNext, @NonNull EditText etMobile,
            @NonNull ImageView ivCountry, @NonNull RelativeLayout rlCountry,
            @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etMobile = etMobile;
        this.ivCountry = ivCountry;
        this.rlCountry = rlCountry;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindMobileCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindMobileCheckBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by addView only when attachToParent is true; a null parent
        // works only with false.
        View root = inflater.inflate(R.layout.bind_mobile_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindMobileCheckBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup starts from rootView rather than from rlCountry, so ivCountry and tvCode
        // are found wherever they sit under the root.
        missingId: {
            id = R.id.btnNext;
            ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etMobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.ivCountry;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.rlCountry;
            RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
            if (rlCountry == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            return new BindMobileCheckBinding((RelativeLayout) rootView, btnNext, etMobile,
                    ivCountry, rlCountry, tvCode);
        }
        // Example: a layout lacking tvCode passes the first four checks, leaves id at R.id.tvCode,
        // and reaches here with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
