/*
 * A callback through which a row can ask for a drag to begin on its holder.
 */
package com.belnera.android.trade.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
