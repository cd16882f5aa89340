/*
 * Bottom action sheet with two choices and a cancel row. The three views of the inflated layout
 * share one click listener: a tap on fl_camera calls onCopy, a tap on fl_photo calls onSave, and
 * tv_cancel only dismisses. show() runs the base show and then setScaleWidth with 1.0.
 */
package com.belnera.android.myui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.belnera.android.R

class SelectInvitationDialog(context: Activity, listener: OnSelectListener) :
    BaseDialog(context) {

    /**
     * Choice taps do not dismiss the dialog, so only tv_cancel or the caller closes it.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.fl_camera -> {
                listener.onCopy()
            }

            R.id.fl_photo -> {
                listener.onSave()
            }
        }
    }

    init {
        val mInflate = LayoutInflater.from(context)
        rootView = mInflate.inflate(R.layout.dialog_invitation, null)
        dialog = MyDialog(context, R.style.ActionSheetDialogStyle, rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(onClickListener)
        rootView.findViewById<FrameLayout>(R.id.fl_camera).setOnClickListener(onClickListener)
        rootView.findViewById<FrameLayout>(R.id.fl_photo).setOnClickListener(onClickListener)

        // The window may be null, so each step is a safe call. Offsets of 0 keep the sheet at
        // bottom center with no shift.
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER)
        val lp = window?.attributes
        lp?.x = 0
        lp?.y = 0
        window?.setAttributes(lp)
    }

    override fun show() {
        super.show()
        setScaleWidth(1.0)
    }

    interface OnSelectListener {
        fun onSave()
        fun onCopy()
    }

}
