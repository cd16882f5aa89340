// Replacement of the IM kit for this project's local build: recording progress ring of the camera screen.
package com.netease.nim.uikit.common.media.imagepicker.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing here, while the kit's view paints the recording progress ring.
 */
public class CircleProgressView extends View {
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
