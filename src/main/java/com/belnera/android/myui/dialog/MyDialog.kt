/*
 * A themed Dialog that shows a view supplied by its caller, with no title bar and a transparent
 * background.
 */
package com.belnera.android.myui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

class MyDialog(context: Context, themeResId: Int, private val layout: View) :
    Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature is requested before setContentView, because window features must be
        // set before content is added.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        super.onCreate(savedInstanceState)
        setContentView(layout)
    }
}
