// Replacement of the IM SDK for this project's local build: team fields (their names are the keys on the wire).
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, VerifyType, InviteMode, BeInviteMode, Extension, Announcement
}
