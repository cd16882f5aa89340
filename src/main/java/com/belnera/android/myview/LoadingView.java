/*
 * Configures its two arc children once inflated. It then rotates the arc child for as long as the
 * view is attached to a window, and clears the rotation on detach.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;
import com.belnera.android.databinding.PublicLoadingviewBinding;

/**
 * Root of public_loadingview: a spinner (a short arc turning over a full circle) above a text,
 * running while the view is on screen.
 */
public class LoadingView extends LinearLayout {

    private PublicLoadingviewBinding mBind;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only set when inflated from the layout; when built from code, mBind stays null and
        // attaching would fail.
        mBind = PublicLoadingviewBinding.bind(this);
        // The circle gets 360 and lineColor, the arc gets 90 and main_color; both colours are
        // resolved to values here.
        mBind.LoadingViewCircle.setArc(ContextCompat.getColor(getContext(), R.color.lineColor), 360);
        mBind.LoadingViewArc.setArc(ContextCompat.getColor(getContext(), R.color.main_color), 90);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pivot is the arc's own centre, so it spins in place.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        // One turn per 1000 ms, repeated forever; the linear interpolator keeps the speed steady
        // with no easing between turns.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mBind.LoadingViewArc.startAnimation(rotate);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared on detach so the rotation stops with the view; each attach builds a new
        // animation.
        mBind.LoadingViewArc.clearAnimation();
        super.onDetachedFromWindow();
    }
}
