/*
 * Turns a downward drag at the top of the list into a refresh. onInterceptTouchEvent takes over
 * the gesture once the finger has moved down past the touch slop with the list at its top, and
 * onTouchEvent then moves the header by changing its top margin. Releasing with the header fully
 * out sets refreshing, pins the header and calls the RefreshListener; a shorter pull slides the
 * header back. While refreshing, touches go to the list as usual until finishRefresh() restores
 * the pull state.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belnera.android.R;
import com.belnera.android.databinding.PublicPullrefreshviewBinding;
import com.belnera.android.databinding.PublicRefreshTopItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Root of public_pullrefreshview: a ListView with a pull-down header (public_refresh_top_item).
 * Pulling the list down from its top past the header height and letting go starts a refresh;
 * the page calls finishRefresh() when its data is back. Loading further pages is up to the page.
 */
public class PullRefreshView extends LinearLayout {

    public interface RefreshListener {
        void onRefresh(PullRefreshView pullRefreshView);
    }

    private PublicRefreshTopItemBinding header;
    private ListView listView;
    /**
     * The header's original hint, saved so finishRefresh() can put it back after the loading text.
     */
    private CharSequence pullHint;
    private int headerHeight;
    /**
     * The Y position of the last ACTION_DOWN, the origin for measuring the pull distance.
     */
    private float downY;
    private boolean refreshing;
    private final int touchSlop;
    private RefreshListener refreshListener;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = PublicPullrefreshviewBinding.bind(this).ListView;
        header = PublicRefreshTopItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        header.getRoot().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Measured with no limits before any layout pass, so the header's natural height is known
        // at once.
        headerHeight = header.getRoot().getMeasuredHeight();
        // Index 0 places the header above the ListView in this vertical layout.
        addView(header.getRoot(), 0);
        pullHint = header.RefreshHint.getText();
        header.RefreshProgress.setVisibility(GONE);
        // A negative top margin equal to its own height moves the header out of sight.
        setHeaderTop(-headerHeight);
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Hides the header again and notes the time of this refresh.
     */
    public void finishRefresh() {
        refreshing = false;
        header.RefreshProgress.setVisibility(GONE);
        header.RefreshIndicator.setVisibility(VISIBLE);
        header.RefreshIndicator.setRotation(0);
        header.RefreshHint.setText(pullHint);
        // Shows the local time at which this refresh finished, such as 14:05:09.
        header.RefreshTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
        setHeaderTop(-headerHeight);
    }

    private void setHeaderTop(int top) {
        // The header was inflated with this layout as its parent, so its params are LinearLayout
        // params; setting them again triggers a new layout.
        LayoutParams params = (LayoutParams) header.getRoot().getLayoutParams();
        params.topMargin = top;
        header.getRoot().setLayoutParams(params);
    }

    private boolean listAtTop() {
        if (listView.getChildCount() == 0) return true;
        // The list is at the top when the first item is shown and is not scrolled above the top
        // padding; an empty list counts as being at the top.
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh runs, gestures are never taken from the list.
        if (refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Takes the gesture only for a downward move larger than the touch slop, so taps and
            // small moves stay with the list.
            return ev.getY() - downY > touchSlop && listAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        // Half the pull distance minus the header height, capped at the header height. For
        // example, with headerHeight 100, a 150 px pull gives -25 (header partly shown), 260 gives
        // 30 (ready to refresh), and 500 is capped at 100.
        int top = (int) Math.min((ev.getY() - downY) / 2 - headerHeight, headerHeight);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Never lower than -headerHeight, so an upward drag keeps the header hidden
                // instead of moving it further up.
                setHeaderTop(Math.max(top, -headerHeight));
                // The arrow turns over once letting go would refresh.
                header.RefreshIndicator.setRotation(top >= 0 ? 180 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // top >= 0 means the header was fully out when the finger was lifted.
                if (top >= 0) {
                    refreshing = true;
                    setHeaderTop(0);
                    header.RefreshIndicator.setVisibility(GONE);
                    header.RefreshProgress.setVisibility(VISIBLE);
                    header.RefreshHint.setText(R.string.t_loading);
                    // Stays in this state until finishRefresh(); both touch handlers return false
                    // meanwhile.
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else {
                    setHeaderTop(-headerHeight);
                }
                return true;
        }
        // Other actions are also claimed, so the rest of the gesture keeps coming here.
        return true;
    }
}
