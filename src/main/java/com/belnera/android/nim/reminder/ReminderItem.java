/*
 * Unread counter for one reminder id. The id is fixed at construction; the count starts at 0 and
 * setUnread overwrites it.
 */
package com.belnera.android.nim.reminder;

/**
 * 未读数提醒项，id 见 ReminderId
 */
public class ReminderItem {
    private final int id;
    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
