/*
 * Plain message dialog. init fills tvTip, centers it when asked, shows tvTitle only when a title
 * is given, and lets tvOk dismiss. show() runs the base show and then setScaleWidth with 0.81.
 */
package com.belnera.android.myui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.belnera.android.R

class TipDialog(context: Context,tip:String,title:String ?="",center :Boolean) : BaseDialog(context) {

    init {
        val mInflate = LayoutInflater.from(context)
        rootView = mInflate.inflate(R.layout.dialog_tip, null)
        dialog = MyDialog(context, R.style.my_dialog_style, rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        rootView.findViewById<TextView>(R.id.tvTip).text = tip
        // There are no braces, so only the next statement depends on center. tvOk's listener is
        // set either way.
        if (center)
        rootView.findViewById<TextView>(R.id.tvTip).gravity = Gravity.CENTER_HORIZONTAL
        rootView.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
        }
        // A null title and the default empty title both leave tvTitle untouched.
        if (!title.isNullOrEmpty()){
            rootView.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tvTitle).text = title
        }
    }

    override fun show() {
        super.show()
        setScaleWidth(0.81)
    }
}
