// Replacement written for this project's local build: stands in for the unserved
// com.lihang.ShadowLayout. A FrameLayout that insets its children and draws a blurred shadow of
// the set colour, with rounded corners, around them.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius, limit;
    private int shadowColor = 0x2A000000;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        radius = 8 * d;
        limit = 5 * d;
        int l = (int) limit;
        setPadding(getPaddingLeft() + l, getPaddingTop() + l, getPaddingRight() + l, getPaddingBottom() + l);
        paint.setColor(Color.BLACK);
        // Blurred shadows of shapes need a software layer on older releases.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(limit, limit, getWidth() - limit, getHeight() - limit);
        paint.setShadowLayer(limit, 0, 0, shadowColor);
        canvas.save();
        // Only the shadow around the children is painted, not the area under them.
        canvas.clipRect(rect, Region.Op.DIFFERENCE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }
}
