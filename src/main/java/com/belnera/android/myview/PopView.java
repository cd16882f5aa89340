/*
 * Covers the activity's content area with itself through show(), and removes itself on dismiss()
 * or on a tap that reaches the overlay.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnera.android.R;

/**
 * Full-screen overlay (root of the *_popview layouts) holding a PopViewContent. show() lays it over
 * the screen; a tap outside the content closes it.
 */
public class PopView extends RelativeLayout {

    public PopView(Context context) {
        super(context);
    }

    public PopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content consumes its own taps, so only taps outside it reach the overlay's click
        // listener; every layout with this root needs a PopViewContent child.
        findViewById(R.id.PopViewContent).setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    /**
     * Adds the overlay to the content view of the window that anyView is in.
     */
    public void show(View anyView) {
        ViewGroup content = anyView.getRootView().findViewById(android.R.id.content);
        // Fills the content view. Showing again without dismiss() fails, because the view already
        // has a parent.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Does nothing when the overlay is not shown.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
