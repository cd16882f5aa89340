/*
 * Builds a row of equal-width TextView segments from itemTitleArr and keeps one of them
 * highlighted. reloadData rebuilds the children and repaints them. A tap calls selectItem, which
 * stores the index, repaints every child through drawSelected and then tells the listener.
 * itemTitleArr and itemSelectedIndex are public fields that are read only when reloadData or
 * drawSelected runs, so changing them shows nothing until one of those runs.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;

import java.util.ArrayList;

/**
 * Segmented control (root of public_segcolumn): equal-width segments from itemTitleArr, one of
 * them selected. Set the fields, then call reloadData().
 */
public class SegColumn extends LinearLayout {

    public interface SegColumnListener {
        void segColumnSelected(int index);
    }

    public ArrayList<String> itemTitleArr = new ArrayList<>();
    /**
     * Defaults to 0, so the first segment is highlighted after the first reloadData. An index
     * outside 0..size-1 leaves every segment unhighlighted, because drawSelected only compares it
     * with each child position.
     */
    public int itemSelectedIndex;
    private SegColumnListener segColumnListener;

    public SegColumn(Context context) {
        super(context);
    }

    public SegColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegColumnListener(SegColumnListener listener) {
        segColumnListener = listener;
    }

    public void reloadData() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < itemTitleArr.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(itemTitleArr.get(i));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> selectItem(index));
            // Width 0 with weight 1 splits the row equally: three titles in a 300px row get 100px
            // each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        drawSelected();
    }

    public void selectItem(int index) {
        itemSelectedIndex = index;
        drawSelected();
        // selectItem is public, so the listener fires for calls from code as well as taps, and
        // again even when the index is already selected.
        if (segColumnListener != null) segColumnListener.segColumnSelected(index);
    }

    private void drawSelected() {
        int mainColor = ContextCompat.getColor(getContext(), R.color.main_color);
        int whiteColor = ContextCompat.getColor(getContext(), R.color.whiteColor);
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == itemSelectedIndex;
            item.setSelected(selected);
            item.setTextColor(selected ? whiteColor : mainColor);
            // Colour 0 is fully transparent, which clears the fill of segments that were
            // highlighted before.
            item.setBackgroundColor(selected ? mainColor : 0);
        }
    }
}
