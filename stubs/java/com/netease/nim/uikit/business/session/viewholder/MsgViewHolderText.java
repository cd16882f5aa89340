// Replacement of the IM kit for this project's local build: row of a message with no registered holder: its text, or its kind.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        body = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        String s = message.getContent();
        // The text is shown as is; the kit's text row turns emoji codes and links into images and
        // clickable spans.
        body.setText(s == null || s.isEmpty() ? "[" + message.getMsgType() + "]" : s);
    }
}
