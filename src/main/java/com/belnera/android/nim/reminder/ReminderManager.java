/*
 * Singleton that holds the session-list and contacts unread counts and notifies registered
 * callbacks. Each update stores the number in its ReminderItem, then passes that same item to
 * every callback. A callback reads the count with getUnread and tells the two counts apart with
 * getId.
 */
package com.belnera.android.nim.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表、通讯录未读数的管理与通知
 */
public class ReminderManager {
    private static final ReminderManager instance = new ReminderManager();

    private final ReminderItem sessionItem = new ReminderItem(ReminderId.SESSION);
    private final ReminderItem contactItem = new ReminderItem(ReminderId.CONTACT);
    private final List<UnreadNumChangedCallback> unreadNumChangedCallbacks = new ArrayList<>();

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        updateUnreadNum(sessionItem, unreadNum);
    }

    public void updateContactUnreadNum(int unreadNum) {
        updateUnreadNum(contactItem, unreadNum);
    }

    private void updateUnreadNum(ReminderItem item, int unreadNum) {
        item.setUnread(unreadNum);
        // Iterating over a copy lets a callback register or unregister callbacks during
        // notification without a ConcurrentModificationException; such changes take effect from
        // the next update.
        for (UnreadNumChangedCallback cb : new ArrayList<>(unreadNumChangedCallbacks)) {
            cb.onUnreadNumChanged(item);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        // Null and already-registered callbacks are ignored, so each callback is called at most
        // once per update.
        if (cb != null && !unreadNumChangedCallbacks.contains(cb)) {
            unreadNumChangedCallbacks.add(cb);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        unreadNumChangedCallbacks.remove(cb);
    }

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }
}
