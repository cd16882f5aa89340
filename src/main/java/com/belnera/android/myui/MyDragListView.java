/*
 * A ListView subclass that adds nothing: both constructors pass straight through, so it is built
 * in code or inflated from XML like a plain list.
 */
package com.belnera.android.myui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's list view (root of public_mydraglistview).
 */
public class MyDragListView extends ListView {

    public MyDragListView(Context context) {
        super(context);
    }

    public MyDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
