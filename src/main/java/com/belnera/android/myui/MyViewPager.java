/*
 * A ViewPager subclass with no behaviour of its own; the two constructors only pass through, so it
 * can be built in code or inflated from XML.
 */
package com.belnera.android.myui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside public_pagescrollview.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
