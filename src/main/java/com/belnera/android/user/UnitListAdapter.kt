/*
 * Lists rows shown as "Name (Symbol)", each with a check box. A row is checked when its Code
 * equals the code last passed to setSelect. Because code is lateinit, setSelect must run before
 * the first bind. Clicking an unchecked row passes the holder and position to the listener from
 * setOnItemClickListener. That listener must be set before any such click.
 */
package com.belnera.android.user

import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belnera.android.R

class UnitListAdapter(var list: List<ContentValues>) :
    RecyclerView.Adapter<UnitListAdapter.ViewHolder>() {
    private lateinit var code: String
    private var mItemClickListener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(R.layout.unit_list_item, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemDatas = list.get(position)
        holder.tvCurrency.text =
            itemDatas.getAsString("Name") + " (" + itemDatas.getAsString("Symbol") + ")"
        // Only rows whose Code equals the selection are checked, so duplicate codes check several
        // rows at once.
        holder.checkBox.isChecked = itemDatas.getAsString("Code") == code
        holder.itemView.setOnClickListener {
            // Clicking the selected row does nothing.
            if (itemDatas.getAsString("Code") != code) {
                // The position is read at click time, so it reflects the row's current place after
                // any inserts or removals.
                mItemClickListener!!.onItemClick(
                    holder,
                    holder.absoluteAdapterPosition
                )
            }
        }
    }

    fun setSelect(code: String) {
        this.code = code
        // The whole list is redrawn, so the old row loses its check and the new row gains it.
        notifyDataSetChanged()
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val tvCurrency: TextView = root.findViewById(R.id.tvCurrency)
        val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    }

    interface ItemClickListener {
        fun onItemClick(holder: RecyclerView.ViewHolder?, position: Int)
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        mItemClickListener = listener
    }
}
