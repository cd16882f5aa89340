/*
 * Callback receiving the tapped ImageView and the tap's x and y values.
 */
package com.belnera.android.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener
{
    void onPhotoTap(ImageView view, float x, float y);
}
