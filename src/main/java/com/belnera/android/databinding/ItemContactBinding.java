/*
 * Wraps the item_contact layout, whose root is a FrameLayout, and exposes its head image and two
 * text views as fields. Callers get an instance in one of two ways: inflate builds the view tree
 * and then hands it to bind, or bind is called on a tree that already exists. bind looks up each
 * child by ID in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. The binding is built only when all three children are found.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class ItemContactBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final TextView tvFuncName;

    @NonNull
    public final TextView tvSysUnRead;

    /**
     * Private, so an instance can only come from bind, which has already checked that every
     * argument was found.
     */
    private ItemContactBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHead,
                               @NonNull TextView tvFuncName, @NonNull TextView tvSysUnRead) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.tvFuncName = tvFuncName;
        this.tvSysUnRead = tvSysUnRead;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build the root's LayoutParams from
        // its XML layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is always told not to attach, so bind receives the layout's own root rather
        // than parent. Attachment, when asked for, is done by addView below. parent must be
        // non-null when attachToParent is true, or the addView call throws.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, on a break, it still holds the ID that failed.
            // For example, if tv_func_name is absent, the message names it and tvSysUnRead is
            // never searched.
            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.tv_func_name;
            TextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
            if (tvFuncName == null) {
                break missingId;
            }

            id = R.id.tvSysUnRead;
            TextView tvSysUnRead = ViewBindings.findChildViewById(rootView, id);
            if (tvSysUnRead == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new ItemContactBinding((FrameLayout) rootView, imgHead, tvFuncName,
                    tvSysUnRead);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
