/*
 * Adds a showMessage extension for activities that builds a cancelable MaterialDialog bound to the
 * activity's lifecycle and shows it at once, with a title, a message, a positive button and an
 * optional negative button that run the caller's lambdas.
 */
package com.belnera.android.base

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.belnera.android.R

//扩展普通Dialog
fun AppCompatActivity.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // lifecycleOwner ties the dialog to this activity, so the library dismisses it when the
    // activity is destroyed.
    val dialog = MaterialDialog(this).cancelable(true).lifecycleOwner(this)
    dialog.title(text = title)
    dialog.message(text = message)
    dialog.positiveButton(text = positiveButtonText) {
        positiveAction.invoke()
    }
    // The negative button is added only for a non-empty label, so with the default empty label the
    // dialog has just the positive button.
    if (negativeButtonText.isNotEmpty()) {
        dialog.negativeButton(text = negativeButtonText) {
            negativeAction.invoke()
        }
    }
    dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(ContextCompat.getColor(this, R.color.titleColor))
    dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(ContextCompat.getColor(this, R.color.titleColor))

    dialog.show()
}
