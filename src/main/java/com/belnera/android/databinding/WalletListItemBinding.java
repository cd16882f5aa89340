/*
 * Binds the wallet_list_item layout: a ConstraintLayout root holding one AppCompatImageButton and
 * four TextViews. Both inflate methods end in bind, which looks up ibIcon, tvAmount, tvStatus,
 * tvTime and tvType in that order and builds the binding only when all five exist.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class WalletListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under this ID must be an AppCompatImageButton or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton ibIcon;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private WalletListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton ibIcon, @NonNull TextView tvAmount,
            @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ibIcon = ibIcon;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is returned detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item root itself; it is added to parent below only on request,
        // which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.wallet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletListItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup; for example, if tvTime, the fourth lookup, is
        // absent, the three views found so far are dropped and the message names tvTime's
        // resource.
        missingId: {
            id = R.id.ibIcon;
            AppCompatImageButton ibIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibIcon == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new WalletListItemBinding((ConstraintLayout) rootView, ibIcon, tvAmount,
                    tvStatus, tvTime, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
