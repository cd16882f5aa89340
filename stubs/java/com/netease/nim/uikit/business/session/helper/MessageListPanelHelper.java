// Replacement of the IM kit for this project's local build: tells the open message lists about cleared and revoked messages.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();
    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onClear(String sessionId);

        void onRemove(IMMessage message);
    }

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public void register(Listener l, boolean register) {
        listeners.remove(l);
        if (register) {
            listeners.add(l);
        }
    }

    /** The open list of that session empties. */
    public void notifyClearMessages(String sessionId) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.onClear(sessionId);
        }
    }

    /** message was taken back by account: drops it from the open list, and saves a tip in its place. */
    public void onRevoked(IMMessage message, String account) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.onRemove(message);
        }
        String who = account == null || account.equals(NimUIKitImpl.account) ? "You"
                : UserInfoHelper.getUserDisplayNameInSession(account, message.getSessionType(), message.getSessionId());
        IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        tip.setRemoteExtension(Collections.singletonMap("content", who + " recalled a message"));
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        tip.setConfig(config);
        tip.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, message.getTime());
    }
}
