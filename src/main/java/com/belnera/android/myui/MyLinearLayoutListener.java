/*
 * Callback interface for MyLinearLayout's one-time first-draw notice.
 */
package com.belnera.android.myui;

public interface MyLinearLayoutListener {
    void onFirstDraw();
}
