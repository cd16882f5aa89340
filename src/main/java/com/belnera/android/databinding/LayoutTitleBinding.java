/*
 * Binds the layout_title layout, a RelativeLayout title bar with back and right image views and
 * two text views. bind resolves iv_back, iv_right, tv_title and tv_title_right in that order and
 * throws naming the first one that is absent. The root itself is also exposed as layoutTitle.
 * inflate builds the bar from R.layout.layout_title, adds it to parent if asked, and hands it to
 * bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class LayoutTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    /**
     * Refers to the same object as rootView, because bind assigns it by casting the root, so
     * changes made through either field affect the same view.
     */
    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleRight;

    private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                               @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle, @NonNull TextView tvTitle,
                               @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.layoutTitle = layoutTitle;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so the returned view is the bar's own root, which
        // bind needs to search. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            // layoutTitle needs no lookup because it is the root cast to RelativeLayout. A root of
            // another type throws ClassCastException here, but only after iv_back and iv_right
            // have both been found.
            RelativeLayout layoutTitle = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // For example, if every view except tv_title_right is present, id is
            // R.id.tv_title_right at the break and the message names it.
            id = R.id.tv_title_right;
            TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }

            return new LayoutTitleBinding((RelativeLayout) rootView, ivBack, ivRight, layoutTitle,
                    tvTitle, tvTitleRight);
        }
        // id always holds a real resource ID here, because every break comes after an assignment
        // to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
