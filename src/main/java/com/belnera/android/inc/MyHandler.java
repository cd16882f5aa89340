/*
 * Gives code running off the main thread a Handler whose posted runnables and messages always run
 * on the main thread.
 */
package com.belnera.android.inc;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the main looper, whatever thread creates it, so request callbacks that run on
 * a worker thread can hop back to the UI thread with post/postDelayed.
 */
public class MyHandler extends Handler {

    public MyHandler() {
        super(Looper.getMainLooper());
    }
}
