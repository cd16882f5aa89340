/*
 * Draws indexStr as a column of equal-height cells, one character each, and maps the y of a touch
 * back to a cell. A press or drag highlights the cell under the finger and reports its character
 * only when the cell changes. Lifting or cancelling clears the highlight without a report.
 * setIndexStr swaps the characters and clears the selection.
 */
package com.belnera.android.myview.SideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;

/**
 * Vertical index strip of one-character tags (A–Z and "#" until setIndexStr gives the ones in
 * use). Touching or dragging over it reports the tag under the finger.
 */
public class SideBar extends View {

    public interface IndexChangeListener {
        void indexChanged(String text);
    }

    private String indexStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexChangeListener indexChangeListener;
    /**
     * Index of the cell drawn in main_color; -1 means no cell is highlighted.
     */
    private int selected = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
        selected = -1;
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        indexChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each character gets an equal slice of the height: 540px over 27 characters gives 20px
        // per cell.
        float cellHeight = (float) getHeight() / indexStr.length();
        for (int i = 0; i < indexStr.length(); i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.main_color : R.color.subtitleColor));
            // Baseline that centres the glyph in its cell. With cellHeight 20, ascent -10 and
            // descent 3, (20 + 10 - 3) / 2 puts it 13.5px below the top of the cell.
            float y = cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(indexStr.substring(i, i + 1), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the inverse of the drawing layout: y 45 in a 540px view with 27 characters gives
        // cell 2. The int cast truncates toward zero, so a y slightly above the top still maps to
        // 0, while points far outside fall out of range and are skipped below.
        int index = (int) (event.getY() / getHeight() * indexStr.length());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < indexStr.length() && index != selected) {
                    selected = index;
                    invalidate();
                    if (indexChangeListener != null) indexChangeListener.indexChanged(indexStr.substring(index, index + 1));
                }
                // Returning true keeps later events of the gesture coming to this view, so a drag
                // goes on reporting.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return true;
    }
}
