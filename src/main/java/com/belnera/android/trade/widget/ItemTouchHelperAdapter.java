/*
 * The adapter side of drag and swipe, receiving moves between positions and dismissals.
 */
package com.belnera.android.trade.widget;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
