// Replacement of the IM SDK for this project's local build: who may invite into a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    Manager, All
}
