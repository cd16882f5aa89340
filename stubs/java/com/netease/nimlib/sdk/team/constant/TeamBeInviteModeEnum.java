// Replacement of the IM SDK for this project's local build: whether an invited account must agree first.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NeedAuth, NoAuth
}
