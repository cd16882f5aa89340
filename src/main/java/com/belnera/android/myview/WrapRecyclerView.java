/*
 * Passes every touch the list sees to a GestureDetector from an item touch listener that never
 * intercepts. The detector's single taps and long presses become callbacks that carry the row view
 * under the finger and its adapter position. Both listeners are plain fields that can be set at
 * any time; with none set, gestures are still detected but nothing is called.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports taps and long presses on its rows, so plain adapters need no click
 * handling of their own.
 */
public class WrapRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public WrapRecyclerView(Context context) {
        this(context, null);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One detector is built per view and must see the whole event sequence, because it keeps
        // gesture state between events.
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                // NO_POSITION covers a touch between rows and also a row whose adapter position is
                // not known yet; in either case no callback fires.
                int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
                if (position != NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(child, position);
                }
                // The return value has no effect on the list, because the touch listener ignores
                // what the detector returns.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // This fires while the finger is still down; after a long press the detector does
                // not also report a single tap for the same gesture.
                View child = findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
                if (position != NO_POSITION && onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(child, position);
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only watches the gesture; the rows and the scrolling still get every event.
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }
}
