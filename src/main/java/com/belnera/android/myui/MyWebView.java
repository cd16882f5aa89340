/*
 * A WebView subclass that passes its constructors through and adds one helper that hides the zoom
 * buttons through its settings.
 */
package com.belnera.android.myui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the app's HTML notices.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps pinch zoom (when enabled) but hides the on-screen zoom buttons. */
    public void setZoomControlHidden() {
        getSettings().setDisplayZoomControls(false);
    }
}
