// Replacement of the IM SDK for this project's local build: a notice between clients that is not a message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String sessionId, content, fromAccount;
    private SessionTypeEnum sessionType;
    private boolean sendToOnlineUserOnly = true;
    private long time;

    /** Sending: the receiver (account or team id). Received: the sender's account (P2P) or the team id. */
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /** false: kept for a receiver who is offline until it logs in */
    public boolean isSendToOnlineUserOnly() { return sendToOnlineUserOnly; }
    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) { this.sendToOnlineUserOnly = sendToOnlineUserOnly; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    /** Time the service took it. */
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
