// Replacement of the IM SDK for this project's local build: sent (Out) or received (In) message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
