// Replacement of the IM kit for this project's local build: puts a tip where a message was taken back (the open list drops the message itself).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {
    @Override
    public void onEvent(RevokeMsgNotification n) {
        if (n.getMessage() != null) {
            MessageListPanelHelper.getInstance().onRevoked(n.getMessage(), n.getRevokeAccount());
        }
    }

    /** All are one observer, so registering again does not double the tips. */
    @Override
    public boolean equals(Object o) {
        return o instanceof NimMessageRevokeObserver;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
