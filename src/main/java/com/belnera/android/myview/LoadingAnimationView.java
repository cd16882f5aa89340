/*
 * Binds its Lottie child after inflation and starts hidden. startAnimation() shows the overlay and
 * plays the animation; stopAnimation() cancels it and hides the overlay again.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belnera.android.databinding.PublicLoadinganimationviewBinding;

/**
 * Root of public_loadinganimationview: the page's loading overlay. Hidden until startAnimation();
 * while shown it plays its Lottie animation and takes the touches meant for the page below.
 */
public class LoadingAnimationView extends RelativeLayout {

    private LottieAnimationView lottieAnimationView;

    public LoadingAnimationView(Context context) {
        super(context);
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bound only after inflation; when constructed in code the view has no child, and this
        // field stays null.
        lottieAnimationView = PublicLoadinganimationviewBinding.bind(this).LottieAnimationView;
        setClickable(true);
        setVisibility(GONE);
    }

    public void startAnimation() {
        setVisibility(VISIBLE);
        lottieAnimationView.playAnimation();
    }

    public void stopAnimation() {
        // Cancelled before hiding, so a hidden overlay does not keep animating.
        lottieAnimationView.cancelAnimation();
        setVisibility(GONE);
    }
}
