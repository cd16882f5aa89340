/*
 * A countdown that writes the t191 string followed by the whole seconds left into a TextView on
 * every tick. When it finishes, it re-enables the view and puts back the plain string.
 */
package com.belnera.android.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.belnera.android.MyApp
import com.belnera.android.R

class CommonTimer(millisInFuture: Long, countDownInterval: Long, private val textView: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 5999 ms left shows as "(5s)" and the last tick
        // can read "(0s)".
        textView.text = MyApp.getString_(R.string.t191) + "(" + millisUntilFinished / 1000 + "s)"
    }

    override fun onFinish() {
        // Nothing here disables the view, so the caller has to disable it when it starts the timer
        // for this re-enable to mean anything.
        textView.isEnabled = true
        textView.text = MyApp.getString_(R.string.t191)
    }
}
