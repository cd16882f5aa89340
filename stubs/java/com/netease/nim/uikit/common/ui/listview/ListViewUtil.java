// Replacement of the IM kit for this project's local build: list positions and the holders of visible rows.
package com.netease.nim.uikit.common.ui.listview;

import android.view.View;
import android.widget.ListView;

public class ListViewUtil {
    public static void scrollToPosition(ListView list, int position, int y) {
        list.setSelectionFromTop(position, y);
    }

    /** The tag of the row showing item index, or null when it is not on screen. */
    public static Object getViewHolderByIndex(ListView list, int index) {
        View v = list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        return v == null ? null : v.getTag();
    }
}
