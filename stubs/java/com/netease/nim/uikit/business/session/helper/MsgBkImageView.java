// Replacement of the IM kit for this project's local build: background picture of the message list.
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.util.AttributeSet;

public class MsgBkImageView extends androidx.appcompat.widget.AppCompatImageView {
    public MsgBkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
