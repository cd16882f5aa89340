/*
 * Holds the views of one system-message row. inflate looks the views up once, adds a reject
 * button, and wires agree, reject and long press to the listener. refresh fills avatar, name, text
 * and time for each bound item, then calls refreshDirectly. refreshDirectly chooses between the
 * action buttons and a result line. The handlers read the message field at click time, so they act
 * on whichever message was bound last.
 */
package com.belnera.android.msg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * 系统消息列表项：待处理的申请显示同意/拒绝，已处理的显示结果
 */
public class SystemMessageViewHolder extends TViewHolder {

    /**
     * Set by refresh and refreshDirectly; the click handlers pass it to the listener as it stands
     * at click time.
     */
    private SystemMessage message;
    private HeadImageView headImageView;
    private TextView fromAccountText;
    private TextView timeText;
    private TextView contentText;
    private View operatorLayout;
    private Button agreeButton;
    private Button rejectButton;
    private TextView operatorResultText;
    /**
     * May stay null; each handler checks it, so clicks do nothing until setListener is called.
     */
    private SystemMessageListener listener;

    public interface SystemMessageListener {
        void onAgree(SystemMessage message);

        void onReject(SystemMessage message);

        void onLongPressed(SystemMessage message);
    }

    public void setListener(SystemMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResId() {
        return R.layout.message_system_notification_view_item;
    }

    @Override
    protected void inflate() {
        headImageView = findView(R.id.from_account_head_image);
        fromAccountText = findView(R.id.from_account_text);
        contentText = findView(R.id.content_text);
        timeText = findView(R.id.notification_time);
        operatorLayout = findView(R.id.operator_layout);
        agreeButton = findView(R.id.agree);
        operatorResultText = findView(R.id.operator_result);
        // 布局只有同意按钮，拒绝按钮加在操作区
        rejectButton = new Button(context);
        rejectButton.setText(R.string.im_verify_reject);
        ((ViewGroup) operatorLayout).addView(rejectButton);
        agreeButton.setText(R.string.im_verify_agree);
        agreeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree(message);
            }
        });
        rejectButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReject(message);
            }
        });
        // Returning true consumes the long press even when no listener is set.
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongPressed(message);
            }
            return true;
        });
    }

    @Override
    protected void refresh(Object item) {
        message = (SystemMessage) item;
        headImageView.loadBuddyAvatar(message.getFromAccount());
        fromAccountText.setText(UserInfoHelper.getUserDisplayNameEx(message.getFromAccount(), context.getString(R.string.t190)));
        contentText.setText(MessageHelper.getVerifyNotificationText(message));
        // Dividing by 1000 turns milliseconds into whole seconds for timeStampToTime, dropping the
        // remainder; for example, 12345 becomes 12.
        timeText.setText(new MyFunction().timeStampToTime(message.getTime() / 1000));
        // Kept as a separate public method, so a caller can update only the buttons and result
        // after agree or reject without rebinding the texts.
        refreshDirectly(message);
    }

    public void refreshDirectly(SystemMessage message) {
        this.message = message;
        // 好友同意/拒绝的通知无需操作
        Object attach = message.getAttachObject();
        // A message counts as a request unless it is a friend notice with some other event, so
        // non-friend messages can also show buttons while still init.
        boolean request = !(attach instanceof AddFriendNotify)
                || ((AddFriendNotify) attach).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST;
        SystemMessageStatus status = message.getStatus();
        // Worked cases: a friend request still init shows the buttons and hides the result. The
        // same request once passed hides the buttons and shows the passed text. A friend-agreed
        // notice shows neither.
        boolean pending = request && status == SystemMessageStatus.init;
        int v = pending ? View.VISIBLE : View.GONE;
        operatorLayout.setVisibility(v);
        agreeButton.setVisibility(v);
        rejectButton.setVisibility(v);
        if (!request || pending) {
            operatorResultText.setVisibility(View.GONE);
            return;
        }
        // Only handled requests reach this point. passed and declined get their own text, and any
        // other status shows code_expired.
        operatorResultText.setVisibility(View.VISIBLE);
        operatorResultText.setText(status == SystemMessageStatus.passed ? R.string.im_verify_passed
                : status == SystemMessageStatus.declined ? R.string.im_verify_declined : R.string.code_expired);
    }
}
