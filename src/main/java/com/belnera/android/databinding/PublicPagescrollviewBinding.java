/*
 * Binds the public_pagescrollview layout, whose root is a PageScrollView holding a PageControl and
 * a MyViewPager found by id. inflate passes the tree to bind. bind looks up the children, casts
 * the root, and either returns final references to all three or throws, naming the missing id.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myui.MyViewPager;
import com.belnera.android.myview.PageControl;
import com.belnera.android.myview.PageScrollView;

public final class PublicPagescrollviewBinding implements ViewBinding {
    @NonNull
    private final PageScrollView rootView;

    @NonNull
    public final PageControl PageControl;

    /**
     * Same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final PageScrollView PageScrollView;

    @NonNull
    public final MyViewPager ViewPager;

    private PublicPagescrollviewBinding(@NonNull PageScrollView rootView,
        @NonNull PageControl PageControl, @NonNull PageScrollView PageScrollView,
        @NonNull MyViewPager ViewPager) {
        this.rootView = rootView;
        this.PageControl = PageControl;
        this.PageScrollView = PageScrollView;
        this.ViewPager = ViewPager;
    }

    @Override
    @NonNull
    public PageScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPagescrollviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPagescrollviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_pagescrollview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPagescrollviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.PageControl;
            // Looked up before the root is cast, so when the PageControl is missing the missing-id
            // error is thrown even if the root is also the wrong type.
            PageControl PageControl = ViewBindings.findChildViewById(rootView, id);
            if (PageControl == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a PageScrollView; this is reached only
            // once the PageControl has been found.
            PageScrollView PageScrollView = (PageScrollView) rootView;

            // id is reassigned here, so a failure from now on reports ViewPager rather than
            // PageControl.
            id = R.id.ViewPager;
            MyViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
            if (ViewPager == null) {
                break missingId;
            }

            return new PublicPagescrollviewBinding((PageScrollView) rootView, PageControl,
                    PageScrollView, ViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
