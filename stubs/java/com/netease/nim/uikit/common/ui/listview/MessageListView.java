// Replacement of the IM kit for this project's local build: list of messages (system notices).
package com.netease.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;

public class MessageListView extends AutoRefreshListView {
    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
