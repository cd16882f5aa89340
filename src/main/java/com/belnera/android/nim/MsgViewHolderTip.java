/*
 * Shows a tip message as a plain text line in the chat list, with no avatar and no bubble
 * background. bindContentView prefers the "content" entry of the message's remote extension and
 * falls back to the message's own content.
 */
package com.belnera.android.nim;

import android.widget.TextView;

import com.belnera.android.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.Map;

/**
 * 提示消息：显示远程扩展的 "content"，没有时显示消息内容
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView notificationTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        // A null extension map and a missing or null "content" entry both fall back to
        // message.getContent(). A value that is not a String is shown through toString(), so an
        // Integer 5 shows as "5".
        Map<String, Object> ext = message.getRemoteExtension();
        Object content = ext == null ? null : ext.get("content");
        notificationTextView.setText(content != null ? content.toString() : message.getContent());
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}
