package com.belnera.android.wheelview;

/**
 * Wheel item click listener interface
 */
public interface OnWheelClickedListener {
    /**
     * The callback method that is invoked when a wheel item was clicked
     *
     * @param wheel     the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
