/*
 * Shows a list of CoinClass entries in a RecyclerView, with each row filled from one item's icon,
 * short name, full name and mark. Row taps go to a single listener set through
 * setOnItemClickListener. That listener must be set before any row is tapped, because the click
 * handler dereferences it with !!.
 */
package com.belnera.android.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnera.android.R

class SelectCoinAdapter(var list: List<CoinClass>) :
    RecyclerView.Adapter<SelectCoinAdapter.ViewHolder>() {

    private var mItemClickListener: ItemClickListener? = null

    /**
     * item点击监听
     */
    interface ItemClickListener {
        //点击
        fun onItemClick(holder: RecyclerView.ViewHolder?, position: Int)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //加载view
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.select_coin_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    //数据的绑定
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cc = list[position]
        holder.tvCoin.text = cc.name
        holder.tvName.text = cc.fullName
        holder.tvMark.text = cc.mark
        holder.ivCoin.setImageResource(cc.icon)
        holder.itemView.setOnClickListener {
            // The position is read from the holder when the click happens rather than captured at
            // bind time, so it follows the row if items move.
            mItemClickListener!!.onItemClick(holder, holder.absoluteAdapterPosition)
        }

    }

    /**
     * 绑定view
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder and then reused on every rebind.
         */
        val ivCoin: ImageView = view.findViewById(R.id.ivCoin)
        val tvCoin: TextView = view.findViewById(R.id.tvCoin)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvMark: TextView = view.findViewById(R.id.tvMark)
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        mItemClickListener = listener
    }

}
