// Replacement of the IM SDK for this project's local build: a message the sender took back.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {
    private final IMMessage message;
    private final String revokeAccount;

    public RevokeMsgNotification(IMMessage message, String revokeAccount) {
        this.message = message;
        this.revokeAccount = revokeAccount;
    }

    /** The revoked message, already removed from history. */
    public IMMessage getMessage() { return message; }
    public String getRevokeAccount() { return revokeAccount; }
}
