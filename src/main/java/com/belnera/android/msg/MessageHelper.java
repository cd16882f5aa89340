/*
 * Maps a system message to one line of display text. Friend-verification attachments get text
 * chosen by their event; everything else falls back to the message's own content.
 */
package com.belnera.android.msg;

import android.text.TextUtils;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * 系统消息文案
 */
public class MessageHelper {

    /**
     * 好友验证消息：申请显示附言（无附言时显示默认文案），同意/拒绝显示结果；非好友消息显示其内容
     */
    public static String getVerifyNotificationText(SystemMessage message) {
        Object attach = message.getAttachObject();
        // Also covers a missing attachment, since instanceof is false for null.
        if (!(attach instanceof AddFriendNotify)) {
            return message.getContent();
        }
        AddFriendNotify notify = (AddFriendNotify) attach;
        switch (notify.getEvent()) {
            case RECV_ADD_FRIEND_VERIFY_REQUEST:
                // The fixed texts come from app resources via MyApp.getString_, so they follow the
                // app's language rather than the message.
                return TextUtils.isEmpty(notify.getMsg()) ? MyApp.getString_(R.string.im_verify_request) : notify.getMsg();
            case RECV_AGREE_ADD_FRIEND:
                return MyApp.getString_(R.string.im_verify_agreed);
            case RECV_REJECT_ADD_FRIEND:
                return MyApp.getString_(R.string.im_verify_rejected);
            default:
                return message.getContent();
        }
    }
}
