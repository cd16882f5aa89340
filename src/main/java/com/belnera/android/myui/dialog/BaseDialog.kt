/*
 * BaseDialog holds the shared Dialog and its content view for subclasses, which must assign both
 * lateinit fields in their constructors before calling any method here. show and dismiss act only
 * when the showing state would change, and setScaleWidth sizes the window relative to the screen
 * width.
 */
package com.belnera.android.myui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils

open class BaseDialog
{
    protected lateinit var dialog: Dialog
    protected lateinit var rootView: View

    // The context is not used here; subclasses use their own copy to inflate views and build the
    // dialog.
    constructor(mContext: Context)
    {

    }

    // Width is the screen width in pixels times scWidth, truncated by toInt: 1080 * 0.85 gives
    // 918, and 1.0 gives full width.
    fun setScaleWidth(scWidth: Double)
    {
        val window = dialog.window
        val params = window?.attributes
        params?.width = (ScreenUtils.getScreenWidth() * scWidth).toInt()
        dialog.window?.attributes = params
    }

    open fun show()
    {
        if(!dialog.isShowing)
        {
            dialog.show()
        }
    }

    fun dismiss()
    {
        if(dialog.isShowing)
        {
            dialog.dismiss()
        }
    }

    fun getDialog_(): Dialog {
        return dialog
    }
}
