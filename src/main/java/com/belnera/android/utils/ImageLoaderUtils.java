/*
 * Tells whether a Context can still take a request: an Activity, whether passed directly or as the
 * base of a ContextWrapper, is rejected once it is finishing or destroyed, and any other context
 * is accepted.
 */
package com.belnera.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 检测当前加载图片的 activity | fragement 是否可用.
     *
     * @return 该context 是否可用
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) (contextWrapper).getBaseContext());
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        // A null Activity counts as destroyed, so the request is refused.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
