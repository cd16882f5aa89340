/*
 * Binds market rows, each a ContentValues with instrument_id, last and open_24h, into cards that
 * show an icon, the base name, the last price and the 24h change. onBindViewHolder uses the
 * bundled mipmap that getIcon finds, or has Glide load the icon from a URL when none is found. The
 * sign of the change picks one colour, which is used for both the price text and the rate
 * background.
 */
package com.belnera.android.msg

import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.inc.MyFunction
import com.belnera.android.utils.BigDecimalUtil
import com.belnera.android.utils.UrlUnit
import com.bumptech.glide.Glide

import java.util.Locale

class ImShareCardAdapter(val list: MutableList<ContentValues>) : RecyclerView.Adapter<ImShareCardAdapter.ViewHolder>() {
    var myFunc = MyFunction()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_time_share, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val v = list[position]
        // Splitting on "-" makes the first segment the display name. For example, "BTC-USDT" shows
        // "BTC", and an id without "-" is shown whole.
        val name = v.getAsString("instrument_id").split("-").toTypedArray()
        val last = v.getAsString("last")
        // 24h change in percent
        val rate = BigDecimalUtil.mul(java.lang.Double.parseDouble(BigDecimalUtil.div(BigDecimalUtil.sub(java.lang.Double.parseDouble(v.getAsString("last")), java.lang.Double.parseDouble(v.getAsString("open_24h"))).toString(), v.getAsString("open_24h"), 4)), java.lang.Double.parseDouble("100"))
        // rate is (last - open_24h) / open_24h, divided at scale 4, then multiplied by 100. For
        // example, last 110 and open_24h 100 give 10, shown with a leading "+". A negative rate
        // already carries its own minus sign, so only the plus is added here.
        val rateDesc = if (rate >= 0) "+" else ""
        val color = MyApp.getColor_(if (rate >= 0) R.color.greenColor else R.color.redColor)
        val id = getIcon(v.getAsString("instrument_id"))
        if (id != 0) {
            // Clearing first cancels any Glide request still pending on this recycled holder, so a
            // remote icon from an earlier row cannot overwrite the local resource.
            Glide.with(MyApp.getContext()).clear(holder.iconIV)
            holder.iconIV.setImageResource(id)
        } else {
            Glide.with(MyApp.getContext()).load(UrlUnit().getApiIconByInstrument(v.getAsString("instrument_id"))).into(holder.iconIV)
        }
        holder.nameTV.text = name[0]//instrument_id
        holder.lastTV.text = myFunc.formatMoneyText(last, 8)
        holder.lastTV.setTextColor(color)
        holder.rateTV.text = rateDesc + rate + "%"
        holder.rateTV.setBackgroundColor(color)
    }

    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val iconIV: ImageView = view.findViewById(R.id.IconIV)
        val nameTV: TextView = view.findViewById(R.id.NameTV)
        val lastTV: TextView = view.findViewById(R.id.LastTV)
        val rateTV: TextView = view.findViewById(R.id.RateTV)
    }

    /**
     * Looks up a mipmap named "co_" plus the lowercased first segment of the id, so "BTC-USDT"
     * gives co_btc. The caller treats 0 as meaning there is no bundled icon.
     */
    private fun getIcon(name: String): Int {
        val nameArray = name.split("-").toTypedArray()
        if (nameArray.isNotEmpty()) {
            val name = nameArray[0].lowercase(Locale.getDefault())
            return myFunc.getResID(MyApp.getContext(), "mipmap", "co_$name")
        }
        return 0
    }
}
