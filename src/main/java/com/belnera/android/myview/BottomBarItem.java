/*
 * A LinearLayout that draws a count badge after its children are drawn. setUnread stores the count
 * and invalidates, and BottomBarLayout calls it by tab position.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;

/**
 * One tab of a BottomBarLayout. Its icon and label are its child views in the layout; the selected
 * tab is setSelected(true), so selector drawables and colours show it. An unread count above 0 is
 * drawn as a red badge at the top right of the first child.
 */
public class BottomBarItem extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unread;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag a ViewGroup carries by default.
        setWillNotDraw(false);
        paint.setTextAlign(Paint.Align.CENTER);
        // The badge text is 10 sp, scaled with the user's font size.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUnread(int count) {
        unread = count;
        invalidate();
    }

    public int getUnread() {
        return unread;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A zero or negative count, or an item with no children, draws nothing.
        if (unread <= 0 || getChildCount() == 0) return;
        View icon = getChildAt(0);
        // Counts over 99 show "99+" so the badge stays short.
        String text = unread > 99 ? "99+" : String.valueOf(unread);
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The badge is at least a circle of 8 dp radius and widens into a pill for longer text. At
        // density 3 the radius is 24 px, and a 40 px wide label gives a half width of 20 + 12 = 32
        // px.
        float halfWidth = Math.max(radius, paint.measureText(text) / 2 + radius / 2);
        // Centred on the icon's right edge, half a radius below its top, so the badge sticks out
        // above and to the right of the icon.
        float cx = icon.getRight(), cy = icon.getTop() + radius / 2;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.redColor));
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.whiteColor));
        // Shifting the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
