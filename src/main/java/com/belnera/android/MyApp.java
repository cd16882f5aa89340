/*
 * Application startup: once the base class is set up, this configures the crash screen, applies
 * the stored night mode and language, and starts the IM SDK and its UI kit. It then logs the
 * stored user into IM in the background. The steps in onCreate run in a fixed order, and the
 * static getters only forward to BaseApp.
 */
package com.belnera.android;

import android.content.Context;

import com.belnera.android.index.ErrorActivity;
import com.belnera.android.index.SplashActivity;
import com.belnera.android.mode.User;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.NimUserPreferences;
import com.belnera.android.utils.NimManager;
import com.belnera.android.utils.UserUtils;
import com.belnera.android.utils.MultiLanguageUtils;
import com.belnera.android.utils.NightModeUtils;
import com.netease.nim.uikit.BaseApp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The Application. BaseApp sets up the context, MMKV and AutoSize; this adds the crash screen,
 * the stored day/night mode and app language, and starts the IM. The statics are declared again
 * here so that Kotlin callers can reach them as MyApp.x.
 */
public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        // Must stay first, so that BaseApp's setup is done before anything below or any static
        // getter can reach it.
        super.onCreate();

        // A crash opens ErrorActivity, whose restart button goes back to the splash screen. The
        // library's own init provider installs the handler.
        CaocConfig.Builder.create()
                .errorActivity(ErrorActivity.class)
                .restartActivity(SplashActivity.class)
                .apply();

        // Application.onCreate runs before any activity is created, so the first screen already
        // gets the stored mode and language.
        NightModeUtils.getInstance(this).applySetting();
        MultiLanguageUtils.applyLanguage(this);

        // IM: the SDK and kit, then the attachment parser and holders (before any login can bring
        // messages in), then the stored user's IM login.
        NIMClient.init(this);
        NimUIKit.init(this);
        // These run after both init calls and before the login below, so handlers are in place
        // before a login can deliver messages or contact events.
        NimManager.INSTANCE.initChat();
        NimManager.INSTANCE.setContactEventListener();
        User user = new User(this);
        // When nimLoginInfo returns null, no IM login is started and startup continues without
        // one.
        LoginInfo loginInfo = user.nimLoginInfo();
        if (loginInfo != null) {
            // The login is asynchronous: onCreate returns at once and the callback runs later, so
            // nothing else in startup can rely on the IM token or account being set.
            NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    // On success, the token is taken from the SDK's reply, the cache gets the
                    // account id from the stored user, and notifications follow the saved toggle.
                    UserUtils.INSTANCE.setNimToken(param.getToken());
                    ImCache.setAccount(user.getNimAccId());
                    NIMClient.toggleNotification(NimUserPreferences.getNotificationToggle());
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
    }

    /**
     * Each static here delegates to BaseApp, so MyApp.x and BaseApp.x give the same context,
     * strings and colours.
     */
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
