/*
 * Draws numberOfPages dots centred across its width, colouring the dot at currentPage with
 * main_color and the rest with lineColor; each setter triggers a redraw. A currentPage outside
 * 0..numberOfPages-1 leaves every dot unhighlighted, and 0 pages draws nothing.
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
 * Row of dots, one per page, with the current page's dot highlighted.
 */
public class PageControl extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numberOfPages;
    private int currentPage;

    public PageControl(Context context) {
        super(context);
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 3 dp, and dot centres are 4 radii (12 dp) apart.
        float radius = 3 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        // The first centre is placed so the row is centred. For example, with density 2, width 300
        // px and 5 pages, the gap is 24 px and x = (300 - 96) / 2 = 102, so the centres run from
        // 102 to 198.
        float x = (getWidth() - gap * (numberOfPages - 1)) / 2;
        for (int i = 0; i < numberOfPages; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == currentPage ? R.color.main_color : R.color.lineColor));
            // All dots sit on the vertical middle of the view.
            canvas.drawCircle(x + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
