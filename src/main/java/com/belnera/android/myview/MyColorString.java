/*
 * Appends pieces to one SpannableStringBuilder, colouring a piece with a ForegroundColorSpan over
 * exactly its characters. getString() returns the builder itself, so later appends also change a
 * text already returned.
 */
package com.belnera.android.myview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds one text out of pieces, each piece optionally in its own colour.
 */
public class MyColorString {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public MyColorString append(String text) {
        builder.append(text);
        return this;
    }

    /**
     * colorValue is a colour value (not a resource id).
     */
    public MyColorString append(String text, int colorValue) {
        int start = builder.length();
        builder.append(text);
        // For example, "Total: " followed by "12.00" in red spans 7..12; the exclusive ends keep
        // text appended later uncoloured.
        builder.setSpan(new ForegroundColorSpan(colorValue), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence getString() {
        return builder;
    }
}
