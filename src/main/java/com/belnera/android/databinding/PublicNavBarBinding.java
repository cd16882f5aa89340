/*
 * Binds the public_nav_bar layout: its RelativeLayout root plus four children found by id, namely
 * an ImageButton, a Button, a second ImageButton and a TextView. inflate hands the new tree to
 * bind. bind checks each child in turn and throws with the first missing id; otherwise it returns
 * an instance that holds final references.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicNavBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView and getRoot; bind gets it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout NavigationBar;

    @NonNull
    public final ImageButton PageLeftBtn;

    @NonNull
    public final Button PageRightBtn;

    /**
     * bind requires both PageRightBtn and PageRightImgBtn, so it fails unless the layout contains
     * both ids.
     */
    @NonNull
    public final ImageButton PageRightImgBtn;

    @NonNull
    public final TextView PageTitle;

    private PublicNavBarBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout NavigationBar, @NonNull ImageButton PageLeftBtn,
        @NonNull Button PageRightBtn, @NonNull ImageButton PageRightImgBtn,
        @NonNull TextView PageTitle) {
        this.rootView = rootView;
        this.NavigationBar = NavigationBar;
        this.PageLeftBtn = PageLeftBtn;
        this.PageRightBtn = PageRightBtn;
        this.PageRightImgBtn = PageRightImgBtn;
        this.PageTitle = PageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicNavBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_nav_bar, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicNavBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before id is assigned, so a root that is not a RelativeLayout throws
            // ClassCastException directly instead of the missing-view error. The compiler still
            // accepts the use of id after the block because every break follows an assignment.
            RelativeLayout NavigationBar = (RelativeLayout) rootView;

            id = R.id.PageLeftBtn;
            // First id assigned; if this view is absent, the error message names PageLeftBtn even
            // when later ones are missing too.
            ImageButton PageLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (PageLeftBtn == null) {
                break missingId;
            }

            id = R.id.PageRightBtn;
            Button PageRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (PageRightBtn == null) {
                break missingId;
            }

            id = R.id.PageRightImgBtn;
            ImageButton PageRightImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (PageRightImgBtn == null) {
                break missingId;
            }

            id = R.id.PageTitle;
            TextView PageTitle = ViewBindings.findChildViewById(rootView, id);
            if (PageTitle == null) {
                break missingId;
            }

            return new PublicNavBarBinding((RelativeLayout) rootView, NavigationBar, PageLeftBtn,
                    PageRightBtn, PageRightImgBtn, PageTitle);
        }
        // id holds the failing lookup's id; for example, it is R.id.PageTitle when only the title
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
