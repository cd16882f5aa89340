// Replacement of the IM SDK for this project's local build: message attachment, sent as its toJson(true) text.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** send: the text for the other party; otherwise the local copy (may hold local paths). */
    String toJson(boolean send);
}
