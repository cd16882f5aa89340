/*
 * Adds no behaviour of its own: both constructors pass straight to AppCompatTextView, so it
 * measures and draws exactly like one.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for amounts that are filled in once their request returns.
 */
public class LoadTextView extends AppCompatTextView {

    public LoadTextView(Context context) {
        super(context);
    }

    public LoadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
