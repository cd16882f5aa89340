package com.belnera.android.wheelview;

/**
 * Numeric Wheel adapter interface
 */
public interface WheelAdapter {
    /**
     * 获取条目条数
     *
     * @return the wheel items count
     */
    int getItemsCount();
    
    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * 获取条目文本最大长度
     * @return the maximum length of item text, Integer.MAX_VALUE if
     * unknown
     */
    int getMaximumLength();
}
