// Replacement of the IM SDK for this project's local build: messages, history, recent sessions and custom notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Asynchronous calls report completion through InvocationFuture, and later status changes reach
 * the observers in MsgServiceObserve.
 */
public interface MsgService {
    /** Decodes received custom attachments; register before login. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Uploads a FileAttachment's file first; status goes sending, then success or fail (MsgServiceObserve.observeMsgStatus). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Adds a message to this account's own history only; notify: also tell observeReceiveMessage. */
    void saveMessageToLocal(IMMessage message, boolean notify);

    void saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    /** Recent sessions, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact(RecentContact recent);

    /** Saves the tag. */
    void updateRecent(RecentContact recent);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType);

    /** Up to limit messages older than beforeTime (0: the newest), oldest first. */
    InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum sessionType, long beforeTime, int limit);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    /** Takes back an own message; the other side gets observeRevokeMessage. */
    InvocationFuture<Void> revokeMessage(IMMessage message);

    void sendCustomNotification(CustomNotification notification);
}
