// Replacement of the IM SDK for this project's local build: entry point (init, services, notification switch, status).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.impl.NimImpl;

public class NIMClient {
    /** Called once by the application before any service is used. */
    public static void init(Context context) {
        // Keeps only the context; the public init also takes login info and options.
        NimImpl.I.ctx = context.getApplicationContext();
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(NimImpl.I);
    }

    /** Status-bar notices for incoming messages on or off. */
    public static void toggleNotification(boolean on) {
        NimImpl.I.notifyOn = on;
    }

    public static StatusCode getStatus() {
        return NimImpl.I.status;
    }
}
