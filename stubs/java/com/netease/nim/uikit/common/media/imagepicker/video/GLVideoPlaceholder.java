// Replacement of the IM kit for this project's local build: place of the video surface.
package com.netease.nim.uikit.common.media.imagepicker.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLVideoPlaceholder extends View {
    public GLVideoPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
