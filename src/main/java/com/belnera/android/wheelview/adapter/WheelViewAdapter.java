package com.belnera.android.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for a wheel adapter
 */
public interface WheelViewAdapter {

    /**
     * 获取条目数
     * @return the items count
     */
    int getItemsCount();

   
    /**
     * Returns the view for the item at index. convertView may be reused to build it.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get empty item; it may be used when endless wheel is used
     *
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Observers registered here are the ones told when the adapter's data changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
