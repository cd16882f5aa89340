/*
 * Callback receiving horizontal and vertical drag distances as dx and dy.
 */
package com.belnera.android.photoview;

public interface OnViewDragListener
{
    void onDrag(float dx, float dy);
}
