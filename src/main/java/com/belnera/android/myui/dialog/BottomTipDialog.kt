/*
 * BottomTipDialog shows a bottom-anchored tip with an optional title, confirm text and close
 * button. The constructor inflates the layout, builds the dialog and fills in the texts. It wires
 * the close and confirm actions and pins the window to the bottom centre. The confirm action
 * dismisses first and then reports 0 through the optional callback. show stretches the window to
 * full screen width once it is visible.
 */
package com.belnera.android.myui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView
import android.webkit.ValueCallback
import com.belnera.android.R

class BottomTipDialog: BaseDialog
{

    

    constructor(context: Context, tip: String, title: String, ok: String, showClose: Boolean, callback: ValueCallback<Int>?): super(context)
    {
        var inflater: LayoutInflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.dialog_bottom_tip, null)
        dialog = MyDialog(context, R.style.action_sheet_dialog_style, rootView)
        
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // An empty title or ok string keeps whatever text the layout already holds.
        if(title.length > 0)
        {
            rootView.findViewById<TextView>(R.id.tvTitle).text = title
        }

        rootView.findViewById<TextView>(R.id.tvTip).text = tip

        if(ok.length > 0)
        {
            rootView.findViewById<TextView>(R.id.tvOk).text = ok
        }

        if(showClose)
        {
            rootView.findViewById<ImageButton>(R.id.ibClose).visibility = View.VISIBLE
        }
        else
        {
            // INVISIBLE hides the close button but keeps its space in the layout, unlike GONE.
            rootView.findViewById<ImageButton>(R.id.ibClose).visibility = View.INVISIBLE
        }
        rootView.findViewById<ImageButton>(R.id.ibClose).setOnClickListener{
            dismiss()
        }
        // A null callback still dismisses; it only skips the report.
        rootView.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
            callback?.onReceiveValue(0)
        }

        // Bottom gravity with zero x and y offsets places the sheet flush with the bottom edge,
        // centred horizontally.
        var window: Window? = dialog.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        var params = window?.attributes
        params?.x = 0
        params?.y = 0
        window?.attributes = params
    }

    override fun show() {
        super.show()
        // The width is applied after showing and uses the full screen width.
        setScaleWidth(1.0)       
    }

}
