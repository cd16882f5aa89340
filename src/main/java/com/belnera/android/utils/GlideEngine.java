/*
 * Implements the picture picker's ImageEngine with Glide and hands out one lazily created shared
 * instance. Folder and grid thumbnails are centre-cropped at fixed pixel sizes. Previews load into
 * the plain image view, with the picker's loading indicator shown until Glide finishes.
 * loadImageHead adds a circular avatar. Each load is tied to the lifecycle of the given context
 * through Glide.with.
 */
package com.belnera.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belnera.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide-backed image loading for the picture picker, plus the round avatar loader.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: always shown in the plain image view, with the picker's loading indicator. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        if (callback != null) {
            // The indicator is shown before the request starts; whether the load fails or
            // succeeds, exactly one listener callback hides it again.
            callback.onShowLoading();
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide continue its normal handling. On failure that means
                // any error drawable; on success it sets the resource into imageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override fixes the decoded size at 180x180 px whatever the view's size, and centerCrop
        // fills that square by cutting off the overflow.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use a 200x200 px decode, centre-cropped the same way.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /** Round avatar, with the default portrait while loading and on failure. */
    public void loadImageHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop()
                .placeholder(R.mipmap.user_ic_portrait).error(R.mipmap.user_ic_portrait)
                .into(imageView);
    }
}
