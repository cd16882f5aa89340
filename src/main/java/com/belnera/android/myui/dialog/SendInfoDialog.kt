/*
 * Confirmation dialog that shows a user's portrait, boolId and name, and reports confirmation
 * through an optional callback. init inflates the layout, loads the image with Glide and wires two
 * buttons. show() runs the base show and then setScaleWidth with 0.81.
 */
package com.belnera.android.myui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.belnera.android.R
import com.belnera.android.utils.UrlUnit
import com.bumptech.glide.Glide

class SendInfoDialog(
    context: Context,
    img: String,
    boolId: String,
    name: String,
    callback: ValueCallback<Int>?
) : BaseDialog(context) {

init {
    val mInflate = LayoutInflater.from(context)
    rootView = mInflate.inflate(R.layout.dialog_send_info, null)
    dialog = MyDialog(context, R.style.my_dialog_style, rootView)
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)

    // The URL is the image base joined directly with img. While the image loads or after it fails,
    // the portrait mipmap is shown.
    Glide.with(context)
        .load(UrlUnit().getImgUrl() + img)
        .error(R.mipmap.user_ic_portrait)
        .placeholder(R.mipmap.user_ic_portrait)
        .fallback(R.mipmap.user_ic_portrait)
        .into(rootView.findViewById<ImageFilterView>(R.id.iv_user_photo))
    rootView.findViewById<TextView>(R.id.tv_boolID).text = boolId
    rootView.findViewById<TextView>(R.id.tv_name).text = name
    rootView.findViewById<TextView>(R.id.tv_left).setOnClickListener {
        dismiss()
    }
    // The dialog is dismissed before the callback receives 0. If the callback is null, this button
    // behaves like tv_left.
    rootView.findViewById<TextView>(R.id.tv_right).setOnClickListener {
        dismiss()
        callback?.onReceiveValue(0)
    }
}

override fun show() {
    super.show()
    setScaleWidth(0.81)
}

}
