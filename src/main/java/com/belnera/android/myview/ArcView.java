/*
 * Strokes an arc inside the view's bounds; setArc changes its colour and length and redraws.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one arc of a circle, sweepAngle degrees long from the top, as a stroke.
 */
public class ArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 360 draws a full ring until setArc is called; positive values run clockwise.
     */
    private float sweepAngle = 360;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setArc(int color, float sweepAngle) {
        paint.setColor(color);
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps it from being clipped: a 6 px stroke puts the oval
        // from 3 px to width minus 3 px.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, sweepAngle, false, paint);
    }
}
