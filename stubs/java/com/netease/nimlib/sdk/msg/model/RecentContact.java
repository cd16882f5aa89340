// Replacement of the IM SDK for this project's local build: a session in the recent list (its last message and unread count).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage last;
    private int unreadCount;
    private long tag;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() { return contactId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    public String getRecentMessageId() { return last.getUuid(); }
    public String getFromAccount() { return last.getFromAccount(); }
    public String getContent() { return last.getContent(); }
    public MsgTypeEnum getMsgType() { return last.getMsgType(); }
    public MsgAttachment getAttachment() { return last.getAttachment(); }
    public long getTime() { return last.getTime(); }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    /** Free bits for the app; saved by MsgService.updateRecent. */
    public long getTag() { return tag; }
    public void setTag(long tag) { this.tag = tag; }
    /** Makes m the last message. */
    public void setMessage(IMMessage m) { last = m; }
}
