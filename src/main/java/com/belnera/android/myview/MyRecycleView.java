/*
 * Adds no behaviour of its own: both constructors pass straight to RecyclerView, which does all
 * the work.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The project's RecyclerView type for plain lists.
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
