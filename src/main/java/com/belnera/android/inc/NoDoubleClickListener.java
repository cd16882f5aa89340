/*
 * Throttles clicks. Subclasses put their action in onNoDoubleClick, and onClick calls it only when
 * more than a second has passed since the last click it let through.
 */
package com.belnera.android.inc;

import android.view.View;

/**
 * Click listener that drops a click coming within MIN_CLICK_DELAY_TIME ms of the last accepted
 * one, so a quick double tap opens a page only once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater, so a click exactly 1000 ms later is still dropped. Dropped
        // clicks don't move lastClickTime: with taps at 0, 600 and 1200 ms, the first and third
        // pass.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
