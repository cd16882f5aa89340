// Replacement of the IM SDK for this project's local build: how others join a team: at once, after the owner agrees, or not at all.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free, Apply, Private
}
