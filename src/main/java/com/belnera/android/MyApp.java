package com.belnera.android;

import android.content.Context;

import com.belnera.android.index.ErrorActivity;
import com.belnera.android.index.SplashActivity;
import com.belnera.android.utils.MultiLanguageUtils;
import com.belnera.android.utils.NightModeUtils;
import com.netease.nim.uikit.BaseApp;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The Application. BaseApp sets up the context, MMKV and AutoSize; this adds the crash screen,
 * the stored day/night mode and app language. The statics are declared again here so that Kotlin
 * callers can reach them as MyApp.x.
 */
public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();

        // A crash opens ErrorActivity, whose restart button goes back to the splash screen. The
        // library's own init provider installs the handler.
        CaocConfig.Builder.create()
                .errorActivity(ErrorActivity.class)
                .restartActivity(SplashActivity.class)
                .apply();

        NightModeUtils.getInstance(this).applySetting();
        MultiLanguageUtils.applyLanguage(this);

        // ---- IM start-up (NIM SDK / UIKit, NimManager) goes here; added separately. ----
    }

    public static Context getContext() {
        return BaseApp.getContext();
    }

    public static String getString_(int resId) {
        return BaseApp.getString_(resId);
    }

    public static String getString_(int resId, Object... formatArgs) {
        return BaseApp.getString_(resId, formatArgs);
    }

    public static int getColor_(int resId) {
        return BaseApp.getColor_(resId);
    }
}
