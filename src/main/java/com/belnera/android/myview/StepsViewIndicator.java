/*
 * Lays stepCount dots evenly across the padded width at mid-height and joins neighbouring dots
 * with line segments. Each dot, and the segment leading into it, is coloured by whether its index
 * is at most completedPosition. Every setter stores its value and invalidates, so the setters can
 * be called in any order and the next draw uses all of them.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;

/**
 * Draws the steps of a StepsView as dots joined by a line. Steps up to and including the completed
 * position are drawn in the progress colour, the rest in the line colour.
 */
public class StepsViewIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount;
    /**
     * -1 means no step is completed, so everything draws in lineColor.
     */
    private int completedPosition = -1;
    private int progressColor;

    public StepsViewIndicator(Context context) {
        this(context, null);
    }

    public StepsViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressColor = ContextCompat.getColor(context, R.color.main_color);
    }

    public void setStepSize(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    public void setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepCount == 0) return;
        // The radius is 5dp, reduced to half the height for short views; line thickness is half
        // the radius.
        float radius = Math.min(getHeight() / 2f, 5 * getResources().getDisplayMetrics().density);
        float cy = getHeight() / 2f;
        // The first and last centres are inset by the radius so the end dots are not clipped by
        // the padding edge.
        float left = getPaddingLeft() + radius, right = getWidth() - getPaddingRight() - radius;
        // Gap between centres: a 300px span with 4 steps gives 100px. A single step sits at left
        // and no lines are drawn.
        float step = stepCount > 1 ? (right - left) / (stepCount - 1) : 0;
        int barColor = ContextCompat.getColor(getContext(), R.color.lineColor);
        paint.setStrokeWidth(radius / 2);
        for (int i = 0; i < stepCount; i++) {
            float x = left + step * i;
            if (i > 0) {
                // A segment takes the colour of the step it leads into: with completedPosition 1,
                // the line from step 0 to step 1 is coloured and the line into step 2 is not.
                paint.setColor(i <= completedPosition ? progressColor : barColor);
                canvas.drawLine(x - step, cy, x, cy, paint);
            }
            paint.setColor(i <= completedPosition ? progressColor : barColor);
            canvas.drawCircle(x, cy, radius, paint);
        }
    }
}
