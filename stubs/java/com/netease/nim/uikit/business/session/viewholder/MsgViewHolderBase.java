// Replacement of the IM kit for this project's local build: one row of the message list: the frame nim_message_item (time, avatars,
// nickname, bubble, send state) around the content of a subclass.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.databinding.NimMessageItemBinding;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row. */
    protected View view;
    protected IMMessage message;
    /** Shown while sending; a subclass may set its own (or null). */
    protected ProgressBar progressBar;
    /** Opens the row's menu; for the subclass's own views. */
    protected View.OnLongClickListener longClickListener;
    private NimMessageItemBinding b;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isShowHeadImage() {
        return true;
    }

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    protected void onItemClick() {
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams p = v.getLayoutParams();
            p.width = width;
            p.height = height;
            v.setLayoutParams(p);
        }
    }

    /** Done once by the adapter. */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        b = NimMessageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        view = b.getRoot();
        LayoutInflater.from(context).inflate(getContentResId(), b.messageItemContent, true);
        // These frame parts (multi-select box, reply tip and strip, team read acknowledgement,
        // pin) are always hidden here, while the kit shows them depending on the message, for
        // example the acknowledgement count on team messages that ask for read receipts.
        for (View v : new View[]{b.messageItemMultiCheckBox, b.tvReplyTipAboveMsg, b.messageItemNameIcon,
                b.messageItemExtensionLayout, b.messageItemReply, b.teamAckMsg, b.messageItemPin}) {
            v.setVisibility(View.GONE);
        }
        progressBar = b.messageItemProgress;
        longClickListener = v -> {
            adapter.getFragment().onMessageLongClick(message);
            return true;
        };
        b.messageItemBodyLayout.setOnClickListener(v -> onItemClick());
        b.messageItemBodyLayout.setOnLongClickListener(longClickListener);
        b.messageItemAlert.setImageResource(android.R.drawable.stat_notify_error);
        b.messageItemAlert.setOnClickListener(v -> NIMClient.getService(MsgService.class).sendMessage(message, true));
        for (View head : new View[]{b.messageItemPortraitLeft, b.messageItemPortraitRight}) {
            head.setOnClickListener(v -> {
                if (NimUIKitImpl.sessionListener != null) NimUIKitImpl.sessionListener.onAvatarClicked(context, message);
            });
            head.setOnLongClickListener(v -> {
                if (NimUIKitImpl.sessionListener != null) NimUIKitImpl.sessionListener.onAvatarLongClicked(context, message);
                return true;
            });
        }
        inflateContentView();
        return view;
    }

    /** previous: the row above, or null; the time shows when 5 minutes or more lie between them. */
    public void bind(IMMessage m, IMMessage previous) {
        message = m;
        boolean in = isReceivedMessage(), head = isShowHeadImage();
        b.messageItemTime.setVisibility(previous == null || m.getTime() - previous.getTime() >= 300000 ? View.VISIBLE : View.GONE);
        b.messageItemTime.setGravity(Gravity.CENTER);
        b.messageItemTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", m.getTime()));
        b.messageItemPortraitLeft.setVisibility(head && in ? View.VISIBLE : View.GONE);
        b.messageItemPortraitRight.setVisibility(head && !in ? View.VISIBLE : View.GONE);
        if (head) {
            (in ? b.messageItemPortraitLeft : b.messageItemPortraitRight).loadBuddyAvatar(m.getFromAccount());
        }
        boolean nick = head && in && m.getSessionType() == SessionTypeEnum.Team;
        b.messageItemNameLayout.setVisibility(nick ? View.VISIBLE : View.GONE);
        if (nick) {
            b.messageItemNickname.setText(UserInfoHelper.getUserDisplayNameInSession(m.getFromAccount(), m.getSessionType(), m.getSessionId()));
        }
        b.messageItemContainerWithReplyTip.setGravity(!head ? Gravity.CENTER_HORIZONTAL : in ? Gravity.START : Gravity.END);
        b.messageItemBodyLayout.setBackgroundResource(in ? leftBackground() : rightBackground());
        b.messageItemAlert.setVisibility(!in && m.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        b.messageItemProgress.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(m.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        }
        bindContentView();
    }
}
