// Replacement of the IM SDK for this project's local build: kinds of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, tip, custom
}
