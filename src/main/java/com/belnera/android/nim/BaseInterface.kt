/*
 * Contract for hosts that expose their Activity and show or dismiss a loading dialog.
 */
package com.belnera.android.nim

import android.app.Activity

interface BaseInterface {
    fun getActivity(): Activity
    fun showLoadingDialog()
    fun showLoadingDialog(msg: String)
    fun dismissDialog()
}
