// Replacement of the IM SDK for this project's local build: what a chat shows of a user.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    /** Full picture URL, or null. */
    String getAvatar();
}
