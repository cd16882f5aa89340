// Replacement of the IM kit for this project's local build: on/off switch.
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchButton extends androidx.appcompat.widget.SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
