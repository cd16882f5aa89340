/*
 * Application subclass whose onCreate stores the application context in a static field, sets up
 * screen adaptation to a 720 dp design height (based on height and ignoring font scale), and
 * initializes MMKV. The static string helpers read through that stored context, so they work only
 * after onCreate has run.
 */
package com.netease.nim.uikit;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ColorUtils;
import com.tencent.mmkv.MMKV;

import me.jessyan.autosize.AutoSizeConfig;

public class BaseApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        AutoSizeConfig.getInstance().setBaseOnWidth(false)
                .setExcludeFontScale(true).setDesignHeightInDp(720);
        MMKV.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    public static String getString_(int resId) {
        return context.getString(resId);
    }

    public static String getString_(int resId, Object... formatArgs) {
        return context.getString(resId,formatArgs);
    }

    public static int getColor_(int resId) {
        return ColorUtils.getColor(resId);
    }



}
