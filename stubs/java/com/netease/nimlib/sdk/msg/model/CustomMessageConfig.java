// Replacement of the IM SDK for this project's local build: per-message switches.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** All messages are kept by the IM service, so that history survives a new login. */
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    /** false: the message does not raise the receiver's unread count */
    public boolean enableUnreadCount = true;
}
