/*
 * Int constants naming reminder targets, with -1 kept as the invalid value.
 */
package com.belnera.android.nim.reminder;

public class ReminderId {
    // 会话列表、通讯录的reminder
    public static final int SESSION = 0;
    public static final int CONTACT = 1;

    public static final int INVALID = -1;
}
