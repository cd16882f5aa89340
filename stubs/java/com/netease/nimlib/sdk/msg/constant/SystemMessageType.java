// Replacement of the IM SDK for this project's local build: kinds of system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend, TeamInvite, ApplyJoinTeam
}
