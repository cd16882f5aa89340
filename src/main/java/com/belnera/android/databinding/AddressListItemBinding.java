/*
 * Gives typed access to the three required children of the address_list_item layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which resolves every child by id and
 * either returns a fully populated instance or throws, so no public field is null once
 * construction succeeds. Callers that already hold an inflated view can call bind directly.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * A view binding class for the layout at {@code layout/address_list_item.xml}.
 */
public final class AddressListItemBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; reachable only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    private AddressListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivIcon, @NonNull TextView tvAddress,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false defers
        // attaching to the addView call below; attachToParent true with a null parent therefore
        // fails with a NullPointerException there.
        View root = inflater.inflate(R.layout.address_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first missing view
        // for the error after the block.
        missingId: {
            id = R.id.ivIcon;
            ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new AddressListItemBinding((ConstraintLayout) rootView, ivIcon, tvAddress, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
