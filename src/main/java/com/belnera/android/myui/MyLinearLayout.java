/*
 * A LinearLayout that calls its listener once, on the first time it is drawn, so callers can act
 * after the layout is first on screen. The listener must be set before that draw, or it is never
 * called for this view.
 */
package com.belnera.android.myui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    public Context mContext = null;
    public boolean isFirstDraw = true;
    public MyLinearLayoutListener myLinearLayoutListener = null;

    public MyLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyLinearLayoutListener getMyLinearLayoutListener() {
        return myLinearLayoutListener;
    }

    public void setMyLinearLayoutListener(MyLinearLayoutListener myLinearLayoutListener) {
        this.myLinearLayoutListener = myLinearLayoutListener;
    }

    public void init(Context context) {
        mContext = context;
        isFirstDraw = true;
        // LinearLayout skips onDraw by default when it has no background. Without this line the
        // first-draw callback would never run.
        this.setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isFirstDraw){
            // The flag is cleared before the callback, so a redraw caused by the callback does not
            // fire it again.
            isFirstDraw = false;
            if (myLinearLayoutListener != null){
                myLinearLayoutListener.onFirstDraw();
            }
        }
    }
}
