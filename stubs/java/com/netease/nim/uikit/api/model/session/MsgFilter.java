// Replacement of the IM kit for this project's local build: which messages an operation (revoke, forward) leaves out.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgFilter {
    /** true: the operation is not offered for this message */
    boolean shouldIgnore(IMMessage message);
}
