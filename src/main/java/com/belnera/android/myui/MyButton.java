/*
 * An AppCompatButton subclass that adds nothing. Its second constructor lets layouts inflate it
 * with XML attributes.
 */
package com.belnera.android.myui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button (root of public_selectview_checkbox).
 */
public class MyButton extends AppCompatButton {

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
