// Replacement of the IM SDK for this project's local build: friends, black list, aliases and message-notify settings.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.List;
import java.util.Map;

public interface FriendService {
    /** Sends the other account an AddFriend system message. */
    InvocationFuture<Void> addFriend(AddFriendData data);

    /** Answers a request from account; the requester gets an AddFriend system message with the answer. */
    InvocationFuture<Void> ackAddFriendRequest(String account, boolean pass);

    InvocationFuture<Void> deleteFriend(String account);

    boolean isMyFriend(String account);

    List<String> getFriendAccounts();

    /** The alias given to a friend, or null. */
    String getAlias(String account);

    InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields);

    /** Messages from black-listed accounts are refused. */
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);

    List<String> getBlackList();

    /** Whether messages from account give a status-bar notice (default true). */
    boolean isNeedMessageNotify(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);
}
