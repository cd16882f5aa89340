/*
 * Draws a price line with a gradient fill under it. The caller supplies items plus explicit min
 * and max, because the view derives no scale from the data. x is spread between the first and last
 * item's x across the padded width. y is mapped between min at the bottom and max at the top,
 * inset by the stroke width. Every setter invalidates, so changes show on the next frame.
 */
package com.belnera.android.myui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small price chart: a line through the items (x in item order, y scaled so that min is at the
 * bottom and max at the top) with a vertical gradient fill under it. setPercentage draws only that
 * share of the line, from the left.
 */
public class LineChartView extends View {

    /**
     * Only relative x matters: positions are measured from the first item's x, so 5, 6, 7 and 0,
     * 1, 2 draw alike.
     */
    public static class ItemBean {
        public int x;
        public int y;

        public ItemBean(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ItemBean> items = new ArrayList<>();
    private int[] shadeColors = {Color.argb(120, 54, 123, 247), Color.argb(25, 54, 123, 247), Color.argb(0, 54, 123, 247)};
    /**
     * max and min are never computed from items; until setMax and setMin are called, range falls
     * back to 1.
     */
    private int max = 0;
    private int min = 0;
    private float percentage = 1f;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        shadePaint.setStyle(Paint.Style.FILL);
    }

    /** Clears the chart before new data is set. */
    public void newDraw() {
        // A new list replaces the old one rather than clearing it, so a list the caller handed to
        // setItems is left intact.
        items = new ArrayList<>();
        max = 0;
        min = 0;
        percentage = 1f;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setItems(List<ItemBean> items) {
        // The given list is kept by reference, not copied; later changes to it show on the next
        // draw.
        this.items = items == null ? new ArrayList<>() : items;
        invalidate();
    }

    /** Top, middle and bottom colours of the fill; the line uses the first, opaque. */
    public void setShadeColors(int[] shadeColors) {
        // The array is passed straight to LinearGradient with null positions, which needs at least
        // two colours spread evenly.
        this.shadeColors = shadeColors;
        invalidate();
    }

    public void setPercentage(float percentage) {
        // Clamped to 0–1; for example, 1.4 becomes 1 and -0.2 becomes 0.
        this.percentage = Math.max(0f, Math.min(1f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ceil rounds up: 10 items at 0.35 draw 4 points. With fewer than 2 points there is no
        // line, so nothing is drawn.
        int count = (int) Math.ceil(items.size() * percentage);
        if (count < 2) {
            return;
        }
        float stroke = linePaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Insetting by the stroke width at top and bottom keeps a line at min or max from being
        // clipped by the view's edge.
        float top = getPaddingTop() + stroke;
        float height = getHeight() - getPaddingBottom() - stroke - top;
        // When max is not above min, range is 1 and every ratio clamps to 0 or 1, pinning points
        // to the top or bottom edge.
        float range = max > min ? max - min : 1;
        int firstX = items.get(0).x;
        // The span uses the last item of the whole list, not of the drawn part, so a partial line
        // keeps its final scale. For example, with x from 0 to 9 and a width of 900, drawing half
        // ends at x 400. A span of at least 1 avoids division by zero.
        float spanX = Math.max(1, items.get(items.size() - 1).x - firstX);

        Path line = new Path();
        float x = 0;
        for (int i = 0; i < count; i++) {
            ItemBean item = items.get(i);
            x = getPaddingLeft() + (item.x - firstX) / spanX * width;
            // y values outside min–max are clamped to the edges instead of drawing outside the
            // plot.
            float ratio = Math.max(0f, Math.min(1f, (item.y - min) / range));
            float y = top + height * (1 - ratio);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        // The fill copies the line, then drops to the bottom under the last drawn point and
        // returns to the left padding, which is where the first point sits.
        Path shade = new Path(line);
        float bottom = top + height;
        shade.lineTo(x, bottom);
        shade.lineTo(getPaddingLeft(), bottom);
        shade.close();
        // The gradient spans the whole plot from top to bottom, not from the line down. A new
        // shader is built on each draw, so a size change is picked up.
        shadePaint.setShader(new LinearGradient(0, top, 0, bottom, shadeColors, null, Shader.TileMode.CLAMP));
        canvas.drawPath(shade, shadePaint);
        // ORing in 0xFF000000 forces full alpha while keeping the colour: argb(120, 54, 123, 247)
        // becomes opaque 54, 123, 247.
        linePaint.setColor(shadeColors[0] | 0xFF000000);
        canvas.drawPath(line, linePaint);
    }
}
