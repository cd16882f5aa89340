// Replacement of the IM kit for this project's local build: thumbnail of a picture message.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class MsgThumbImageView extends androidx.appcompat.widget.AppCompatImageView {
    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
