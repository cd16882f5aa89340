/*
 * Reads IM user settings from the store returned by MmkvUtilKt.getMmkv(); the notification toggle
 * reads true until false is stored under its key.
 */
package com.belnera.android.nim;

import com.netease.nim.uikit.MmkvUtilKt;

/**
 * 云信用户设置
 */
public class NimUserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "sb_notify_toggle";

    /**
     * 消息提醒开关，默认开
     */
    public static boolean getNotificationToggle() {
        return MmkvUtilKt.getMmkv().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }
}
