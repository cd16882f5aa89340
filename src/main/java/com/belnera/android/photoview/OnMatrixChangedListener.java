/*
 * Callback that receives a RectF when the display matrix changes.
 */
package com.belnera.android.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener
{
    void onMatrixChanged(RectF rect);
}
