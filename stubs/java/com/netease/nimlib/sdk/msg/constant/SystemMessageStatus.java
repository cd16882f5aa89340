// Replacement of the IM SDK for this project's local build: handling state of a system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init, passed, declined, expired
}
