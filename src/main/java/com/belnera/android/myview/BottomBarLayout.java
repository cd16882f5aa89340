/*
 * Collects its BottomBarItem children once inflation ends and keeps exactly one of them selected.
 * When a pager is set, a tap goes through it and the pager's page change then selects the item;
 * with no pager, the tap selects directly. The selection listener fires only when the selection
 * really changes.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar whose BottomBarItem children are the pages of a ViewPager: item i shows page i, and
 * the selected item follows the pager.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Other children are skipped, so positions count items only: a divider between the
            // first two items still leaves the second item at position 1.
            if (!(child instanceof BottomBarItem)) continue;
            final int position = items.size();
            items.add((BottomBarItem) child);
            child.setOnClickListener(v -> setCurrentItem(position));
        }
        // Here currentItem is 0 and previous equals position, so the first item is marked without
        // calling the listener.
        select(currentItem);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Brings the bar in line with a pager that already shows another page.
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        else select(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setUnread(int position, int count) {
        // position must be a valid item index, or items.get throws.
        items.get(position).setUnread(count);
    }

    private void select(int position) {
        // An out-of-range position, such as a page the bar has no item for, is ignored and the old
        // selection stays.
        if (position < 0 || position >= items.size()) return;
        int previous = currentItem;
        currentItem = position;
        for (int i = 0; i < items.size(); i++) items.get(i).setSelected(i == position);
        if (previous != position && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }
}
