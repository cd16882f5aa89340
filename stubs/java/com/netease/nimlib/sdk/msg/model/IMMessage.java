// Replacement of the IM SDK for this project's local build: a chat message (setters without a caller in the app are for the SDK itself).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * A plain data holder whose public setters can change every field. A new message starts with a
 * random UUID, the current time, status sending and direction Out, so the caller fills in the
 * rest. In the IM SDK, IMMessage is an interface and its messages are built through
 * MessageBuilder.
 */
public class IMMessage implements Serializable {
    private String uuid = UUID.randomUUID().toString();
    private String sessionId, content, fromAccount, fromNick;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private MsgAttachment attachment;
    private int fromClientType;
    private long time = System.currentTimeMillis();
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private CustomMessageConfig config;
    private Map<String, Object> remoteExtension, localExtension;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    public MsgTypeEnum getMsgType() { return msgType; }
    public void setMsgType(MsgTypeEnum msgType) { this.msgType = msgType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public MsgAttachment getAttachment() { return attachment; }
    public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    /** The sender's name at send time. */
    public String getFromNick() { return fromNick; }
    public void setFromNick(String fromNick) { this.fromNick = fromNick; }
    /** Every client of this build sends 2. */
    public int getFromClientType() { return fromClientType; }
    public void setFromClientType(int fromClientType) { this.fromClientType = fromClientType; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public MsgStatusEnum getStatus() { return status; }
    public void setStatus(MsgStatusEnum status) { this.status = status; }
    public MsgDirectionEnum getDirect() { return direct; }
    public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    public CustomMessageConfig getConfig() { return config; }
    public void setConfig(CustomMessageConfig config) { this.config = config; }
    /** Sent with the message. */
    public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
    /** Kept for the sender only (its own later logins see it too). */
    public Map<String, Object> getLocalExtension() { return localExtension; }
    public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
}
