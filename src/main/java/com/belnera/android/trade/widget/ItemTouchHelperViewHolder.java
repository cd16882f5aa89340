/*
 * The row side of a gesture, told when it is picked up and when it is released.
 */
package com.belnera.android.trade.widget;

public interface ItemTouchHelperViewHolder {

    // 手势选中时的操作
    void onItemSelected();

    // 手势结束时的操作
    void onItemClear();

}
