// Replacement of the IM kit for this project's local build: list that asks for more rows when scrolled to its start or end.
package com.netease.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    public enum Mode {START, END, BOTH}

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    private Mode mode = Mode.START;
    private OnRefreshListener listener;
    private boolean refreshing, moreAtStart = true, moreAtEnd = true;

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (refreshing || listener == null || total == 0) {
                    return;
                }
                // after the layout pass; the listener calls onRefreshStart and onRefreshComplete
                if (first == 0 && moreAtStart && mode != Mode.END) {
                    refreshing = post(listener::onRefreshFromStart);
                } else if (first + visible >= total && moreAtEnd && mode != Mode.START) {
                    refreshing = post(listener::onRefreshFromEnd);
                }
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets the flag: the mode argument is ignored and no loading row appears, whereas the
     * kit's list shows a loading view on the side being refreshed.
     */
    public void onRefreshStart(Mode mode) {
        refreshing = true;
    }

    /** count of requestCount rows came; fewer means there are no more on that side. */
    public void onRefreshComplete(int count, int requestCount, boolean needReset) {
        refreshing = false;
        if (count < requestCount) {
            if (mode == Mode.START) moreAtStart = false;
            else moreAtEnd = false;
        }
    }
}
