// Replacement of the IM SDK for this project's local build: a friend request or team invitation/application and its handling state.
package com.netease.nimlib.sdk.msg.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private long messageId, time;
    private SystemMessageType type;
    private String fromAccount, targetId, content;
    private Object attachObject;
    private SystemMessageStatus status = SystemMessageStatus.init;
    private boolean unread;

    public SystemMessage() {
    }

    /** From the IM service's record {id, type, from, target, content, event, status, time, unread}. */
    public SystemMessage(JSONObject j) {
        messageId = j.getLongValue("id");
        time = j.getLongValue("time");
        type = SystemMessageType.valueOf(j.getString("type"));
        fromAccount = j.getString("from");
        targetId = j.getString("target");
        content = j.getString("content");
        status = SystemMessageStatus.valueOf(j.getString("status"));
        unread = j.getBooleanValue("unread");
        if (type == SystemMessageType.AddFriend) {
            attachObject = new AddFriendNotify(fromAccount, AddFriendNotify.Event.valueOf(j.getString("event")), content);
        }
    }

    public long getMessageId() { return messageId; }
    public long getTime() { return time; }
    public SystemMessageType getType() { return type; }
    public String getFromAccount() { return fromAccount; }
    /** The team id for team messages. */
    public String getTargetId() { return targetId; }
    /** The note written by the sender. */
    public String getContent() { return content; }
    /** No custom info is sent in this build. */
    public String getCustomInfo() { return null; }
    /** An AddFriendNotify for AddFriend messages, else null. */
    public Object getAttachObject() { return attachObject; }
    public SystemMessageStatus getStatus() { return status; }
    public void setStatus(SystemMessageStatus status) { this.status = status; }
    public boolean isUnread() { return unread; }
    public void setUnread(boolean unread) { this.unread = unread; }
}
