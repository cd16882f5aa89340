// Replacement of the IM SDK for this project's local build: how a friend is added (only by request here).
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    VERIFY_REQUEST
}
