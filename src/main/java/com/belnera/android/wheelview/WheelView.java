/*
 * Vertical picker wheel that draws adapter item views itself instead of hosting them as children.
 * The adapter supplies a view per index, measured to the wheel's width, and the height of item 0
 * sets the row height for every row. Touch moves accumulate in scrollOffset, which shifts the
 * drawn rows; every half row dragged steps currentItem through setCurrentItem, which notifies
 * change listeners. Scroll listeners bracket each drag, and click listeners receive taps that
 * never became drags. In cyclic mode indices wrap modulo the item count instead of stopping at the
 * ends.
 */
package com.belnera.android.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.belnera.android.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. Shows visibleItems rows of the adapter around the current item, which is
 * the middle row between two lines. Dragging turns the wheel row by row; letting go settles on
 * the middle row; a tap reports the row under it.
 */
public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * Vertical shift of the drawn rows in pixels; positive means dragged down. It stays within
     * half a row either way during a drag and is reset to 0 on release.
     */
    private float scrollOffset;
    /**
     * downY is where the touch began and is used for the slop test; lastY is the previous move
     * position and is used for the per-event delta.
     */
    private float downY, lastY;
    private boolean scrolling;
    private final int touchSlop;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Any adapter change remeasures, because the row height comes from item 0, and then redraws;
     * invalidation is handled the same way.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.LTGRAY);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter
        // triggers layouts. The forced onChanged refreshes for the new data at once.
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        dataObserver.onChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The count sets the measured height unless the height is EXACTLY, and it always sets how
        // many rows are drawn.
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) return;
        // Cyclic mode wraps any integer into range: with 10 items, -1 becomes 9 and 23 becomes 3.
        // Otherwise the index is clamped: -1 becomes 0 and 23 becomes 9.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        invalidate();
        // currentItem is already updated when listeners run, so getCurrentItem inside a callback
        // returns the new index.
        for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View itemView(int index) {
        int count = itemsCount();
        if (cyclic && count > 0) index = (index % count + count) % count;
        // Indices outside the list, which only occur when not cyclic, get the adapter's empty
        // item, so the rows above the first item and below the last are drawn blank.
        View view = index >= 0 && index < count ? viewAdapter.getItem(index, null, null) : viewAdapter.getEmptyItem(null, null);
        if (view != null) {
            // Measuring at the wheel's width with unbounded height gives the item its natural
            // height; before layout the width is 0.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return view;
    }

    private int itemHeight() {
        View view = itemsCount() > 0 ? itemView(0) : null;
        int height = view == null ? 0 : view.getMeasuredHeight();
        // Falls back to 40 dp when there are no items or item 0 measures 0 high, for example 120
        // px at density 3.
        return height > 0 ? height : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight() * visibleItems;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() == 0) return;
        int itemHeight = itemHeight();
        // The current row is centred vertically: with height 600 and 120 px rows, its top is at
        // 240.
        float centerTop = (getHeight() - itemHeight) / 2f;
        // One extra row is drawn on each side so rows sliding in during a drag are already
        // painted; with 5 visible rows, i runs from -3 to 3.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            View view = itemView(currentItem + i);
            if (view == null) continue;
            view.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            canvas.translate(0, centerTop + i * itemHeight + scrollOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines mark the selection band around the centred row and do not move with
        // scrollOffset.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no items lets the touch go to other views.
        if (itemsCount() == 0) return false;
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Keeps the parent from taking over the vertical drag for the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only once the finger moves more than touch slop from the down
                // point, so small jitter still counts as a tap.
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                }
                if (scrolling) {
                    // With 120 px rows, a 70 px drag down makes the offset 70, which is above 60,
                    // so currentItem drops by one and the offset becomes -50.
                    scrollOffset += event.getY() - lastY;
                    lastY = event.getY();
                    // Each half row dragged moves the current item by one, until an end is reached.
                    while (scrollOffset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                        scrollOffset -= itemHeight;
                        setCurrentItem(currentItem - 1);
                    }
                    while (scrollOffset < -itemHeight / 2f && (cyclic || currentItem < itemsCount() - 1)) {
                        scrollOffset += itemHeight;
                        setCurrentItem(currentItem + 1);
                    }
                    // At a non-cyclic end the loops above stop, and this clamp keeps the first or
                    // last row from moving more than half a row past the centre, which is ±60 px
                    // for 120 px rows.
                    scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // On release the wheel snaps straight to the current row; the item was already
                    // chosen during the drag.
                    scrollOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int count = itemsCount();
                    // The tapped row is found relative to the centre. With height 600 and 120 px
                    // rows, a tap at y 100 gives (100-300)/120 = -1.67, rounded to -2, so the
                    // index is currentItem - 2. currentItem itself is left unchanged.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (cyclic) index = (index % count + count) % count;
                    // Taps on the blank rows beyond a non-cyclic end fall outside the range and
                    // are ignored.
                    if (index >= 0 && index < count) {
                        for (OnWheelClickedListener l : clickingListeners) l.onItemClicked(this, index);
                    }
                }
                break;
        }
        return true;
    }
}
