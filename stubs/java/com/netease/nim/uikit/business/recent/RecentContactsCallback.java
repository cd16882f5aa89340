// Replacement of the IM kit for this project's local build: what the recent-session list asks its host.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    /** Total unread of all sessions. */
    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** Row text of a message with this attachment, or null for the default. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** Row text of a tip message, or null. */
    String getDigestOfTipMsg(RecentContact recent);

    /** The fixed notice-assistant row was tapped. */
    void onBoolAssistant();
}
