/*
 * Shows a list of accounts in a RecyclerView, where each row is a ContentValues record.
 * getItemViewType marks any row whose Type is "Add" as a footer, and both onCreateViewHolder and
 * onBindViewHolder branch on that type. The footer gets its own layout and is never bound. A
 * normal row loads a rounded avatar and shows its Name and BoolID. Its status label is visible
 * only when the row's ID matches the current user's ID.
 */
package com.belnera.android.user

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
import com.belnera.android.mode.User
import com.belnera.android.utils.UrlUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SwitchAccountAdapter(var list: List<ContentValues>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_NORMOL = 1
    private val TYPE_FOOTER = 2
    override fun getItemViewType(position: Int): Int {
        val itemData: ContentValues = list.get(position)
        // A row with no Type key, or a null Type value, becomes a normal row, because Kotlin's
        // nullable equals returns false for null.
        return if (itemData.containsKey("Type") && itemData.getAsString("Type").equals("Add")) {
            TYPE_FOOTER
        } else {
            TYPE_NORMOL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (TYPE_NORMOL == viewType) {
            val inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.switch_account_item, parent, false)
            holder = ViewHolder(root)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.switch_account_add_item, parent, false)
            holder = FootViewHolder(root)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData: ContentValues = list.get(position)
        // Footer rows need no data, so nothing is bound for them.
        if (getItemViewType(position) == TYPE_NORMOL) {
            // The image URL is the UrlUnit base joined with the Photo value. The default portrait
            // is shown while loading and on error. The corner radius is 4dp converted to pixels.
            Glide.with(MyApp.getContext())
                .load(UrlUnit().getImgUrl() + itemData.getAsString("Photo"))
                .error(R.mipmap.user_ic_portrait)
                .placeholder(R.mipmap.user_ic_portrait)
                .fallback(R.mipmap.user_ic_portrait)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(MyFunction().dp2px(MyApp.getContext(), 4f))
                    )
                )
                .into((holder as ViewHolder).ivHead)
            holder.tvName.setText(itemData.getAsString("Name"))
            holder.tvAccount.setText(itemData.getAsString("BoolID"))
            // The current user is read again on every bind, so a switch of account shows up once
            // rows are rebound.
            val curUser = User(MyApp.getContext()).detail()
            // Kotlin != on Integer? compares values, so two missing IDs count as equal and the
            // label stays visible.
            if (itemData.getAsInteger("ID") != curUser.getAsInteger("ID"))
                holder.tvStatus.setVisibility(View.GONE)
            else
                holder.tvStatus.setVisibility(View.VISIBLE)
        }
    }


    /**
     * Holds the views a normal row binds, looked up once per inflated layout.
     */
    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val ivHead: ImageView = root.findViewById(R.id.ivHead)
        val tvName: TextView = root.findViewById(R.id.tvName)
        val tvAccount: TextView = root.findViewById(R.id.tvAccount)
        val tvStatus: TextView = root.findViewById(R.id.tvStatus)
    }

    /**
     * It holds no view references because footer rows are never bound.
     */
    inner class FootViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    }

}
