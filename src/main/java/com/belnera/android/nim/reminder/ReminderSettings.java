/*
 * Caps unread counts for display: 150 unread gives 99, while 5 stays 5.
 */
package com.belnera.android.nim.reminder;

public class ReminderSettings {
    public static final int MAX_UNREAD_SHOW_NUMBER = 99; // 未读数显示上限

    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
