// Replacement of the IM kit for this project's local build: the chat itself: message list, input panel and action bar; every
// message goes out through send(), which asks isAllowSendMessage and then sendMessage.
package com.netease.nim.uikit.business.session.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.attach.EncryTeamTextAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.InputPanel;
import com.netease.nim.uikit.business.session.module.MessageListPanel;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.databinding.NimMessageFragmentBinding;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageFragment extends Fragment {
    private static final int FORWARD = 1;
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    /** Key the subclass encrypts with. */
    protected String publicKey;
    protected InputPanel inputPanel;
    protected MessageListPanel messageListPanel;
    protected AitManager aitManager = new AitManager();
    private int containerId;
    private List<BaseAction> actions;
    private IMMessage forwarding;

    /** Accounts mentioned (@) in the text being written. */
    public static class AitManager {
        public final List<String> accounts = new ArrayList<>();

        public void reset() {
            accounts.clear();
        }
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        NimMessageFragmentBinding b = NimMessageFragmentBinding.inflate(inflater, container, false);
        messageListPanel = new MessageListPanel(this, b.messageListView);
        actions = getActionList();
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setContainer(this, i);
        }
        inputPanel = new InputPanel(this, b, actions);
        EventBus.getDefault().register(this);
        return b.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        inputPanel.stopRecording(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        messageListPanel.destroy();
    }

    /** The customization's actions (from the "customization" argument, else the common one). */
    protected List<BaseAction> getActionList() {
        SessionCustomization c = (SessionCustomization) getArguments().getSerializable("customization");
        if (c == null) {
            c = sessionType == SessionTypeEnum.Team ? NimUIKitImpl.teamCustomization : NimUIKitImpl.p2pCustomization;
        }
        return c == null || c.actions == null ? new ArrayList<>() : new ArrayList<>(c.actions);
    }

    /** The one way out for the input panel and the actions. */
    public boolean send(IMMessage message) {
        return isAllowSendMessage(message) && sendMessage(message);
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public boolean sendMessage(IMMessage message) {
        appendTeamMemberPush(message);
        IMMessage msg = changeToRobotMsg(message);
        appendPushConfig(msg);
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(NimUIKitImpl.callback((ok, v, code) -> {
            if (!ok) {
                sendFailWithBlackList(code, msg);
            }
        }));
        messageListPanel.onMsgSend(msg);
        aitManager.reset();
        return true;
    }

    /** Push targets of mentions; the SDK replacement sends no pushes. */
    protected void appendTeamMemberPush(IMMessage message) {
    }

    /** No robot accounts exist, so the message stays as it is. */
    protected IMMessage changeToRobotMsg(IMMessage message) {
        return message;
    }

    /** No push service exists. */
    protected void appendPushConfig(IMMessage message) {
    }

    /** 7101: the receiver has the sender on its black list; a tip says so. */
    protected void sendFailWithBlackList(int code, IMMessage message) {
        if (code == 7101) {
            IMMessage tip = MessageBuilder.createTipMessage(sessionId, sessionType);
            tip.setRemoteExtension(Collections.singletonMap("content", "Message was refused by the receiver"));
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            tip.setConfig(config);
            tip.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAitEvent(AitEvent event) {
        if (sessionType == SessionTypeEnum.Team && isResumed()) {
            aitManager.accounts.add(event.account);
            inputPanel.insert("@" + event.nick + " ");
        }
    }

    /** Menu of a long-pressed row: copy, reply, revoke, forward. */
    public void onMessageLongClick(IMMessage m) {
        if (m.getMsgType() == MsgTypeEnum.tip) {
            return;
        }
        boolean text = m.getMsgType() == MsgTypeEnum.text || m.getAttachment() instanceof EncryTextAttachment
                || m.getAttachment() instanceof EncryTeamTextAttachment;
        boolean mine = m.getFromAccount() != null && m.getFromAccount().equals(NimUIKitImpl.account);
        List<String> items = new ArrayList<>();
        List<Runnable> runs = new ArrayList<>();
        if (text) {
            items.add("Copy");
            runs.add(() -> {
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, m.getContent()));
            });
        }
        if (m.getAttachment() != null) {
            items.add("Reply");
            runs.add(() -> inputPanel.setReplyMessage(m));
        }
        if (mine && m.getStatus() == MsgStatusEnum.success && (NimUIKitImpl.revokeFilter == null || !NimUIKitImpl.revokeFilter.shouldIgnore(m))) {
            items.add("Revoke");
            runs.add(() -> NIMClient.getService(MsgService.class).revokeMessage(m).setCallback(NimUIKitImpl.callback((ok, v, code) -> {
                if (ok) {
                    MessageListPanelHelper.getInstance().onRevoked(m, NimUIKitImpl.account);
                } else {
                    ToastHelper.showToast(getActivity(), "Revoke failed: " + code);
                }
            })));
        }
        if (m.getAttachment() != null && (NimUIKitImpl.forwardFilter == null || !NimUIKitImpl.forwardFilter.shouldIgnore(m))) {
            items.add("Forward");
            runs.add(() -> {
                forwarding = m;
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 1;
                getActivity().startActivityForResult(new Intent(getActivity(), ContactSelectActivity.class).putExtra("EXTRA_DATA", option), FORWARD);
            });
        }
        if (!items.isEmpty()) {
            new AlertDialog.Builder(getActivity()).setItems(items.toArray(new String[0]), (d, i) -> runs.get(i).run()).show();
        }
    }

    /** Hands results to the action that asked (see BaseAction.makeRequestCode); FORWARD sends the copy. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        } else if (requestCode == FORWARD && resultCode == Activity.RESULT_OK && forwarding != null) {
            for (String to : data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA)) {
                IMMessage m = MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, forwarding.getContent(), forwarding.getAttachment(), forwarding.getConfig());
                m.setMsgType(forwarding.getMsgType());
                NIMClient.getService(MsgService.class).sendMessage(m, false);
            }
            forwarding = null;
        }
    }
}
