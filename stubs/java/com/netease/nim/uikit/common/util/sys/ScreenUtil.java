// Replacement of the IM kit for this project's local build: screen size and dp.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    public static int screenWidth = metrics.widthPixels;

    public static int dip2px(float dp) {
        return Math.round(dp * metrics.density);
    }
}
