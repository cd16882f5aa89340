// Replacement of the IM SDK for this project's local build: turns received custom attachment text back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
