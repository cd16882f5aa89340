/*
 * Shows each duration label as a row with a checkbox, and checks only the row whose position
 * equals the index given at construction.
 */
package com.belnera.android.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnera.android.R

/**
 * index is fixed for the adapter's life, so the checked row changes only if a new adapter is
 * built; an index outside 0 until size leaves every row unchecked.
 */
class SelectTimeAdapter(val timeLabelArr: Array<String>, val index: Int) : RecyclerView.Adapter<SelectTimeAdapter.ViewHolder>() {
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val timeTv: TextView = itemView.findViewById(R.id.TimeTv)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
    }


    /**
     * attachToRoot is false because RecyclerView adds the row itself, while the parent still
     * supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_time, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return timeLabelArr.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timeTv = timeLabelArr.get(position)
        holder.timeTv.text = timeTv
        var checkBox = index == position
        holder.checkBox.isChecked = checkBox
    }
}
