/*
 * Connects the bind_email layout, a RelativeLayout root with a ShadowLayout, an AppCompatEditText
 * and two TextViews, to public final fields. The inflate overloads inflate the resource and pass
 * the result to bind, which checks four ids in a fixed order and constructs the binding only when
 * every one is found; otherwise it throws with the name of the missing id.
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
 * A view binding class for the layout at {@code layout/bind_email.xml}.
 */
public final class BindEmailBinding implements ViewBinding {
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

    private BindEmailBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout btnNext,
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
    public static BindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the caller must add getRoot to a container itself; with true,
     * parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static BindEmailBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindEmailBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order btnNext, etCode, tvResend, tvTip decides which id the error reports: if
        // etCode and tvTip are both absent, the break right after the etCode check leaves id at
        // R.id.etCode, and tvTip is never looked up.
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

            return new BindEmailBinding((RelativeLayout) rootView, btnNext, etCode, tvResend, tvTip);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // the return inside the block is the only other exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
