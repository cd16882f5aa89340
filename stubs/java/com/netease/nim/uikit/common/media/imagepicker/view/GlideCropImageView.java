// Replacement of the IM kit for this project's local build: picture being cropped.
package com.netease.nim.uikit.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

public class GlideCropImageView extends androidx.appcompat.widget.AppCompatImageView {
    public GlideCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
