/*
 * Inflates widget_steps_view into itself at construction and forwards each setter to the
 * StepsViewIndicator inside it. Each setter returns this, so calls can be chained. Only the number
 * of labels is passed on; this code shows no label text.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belnera.android.databinding.WidgetStepsViewBinding;

/**
 * Progress through a row of steps (widget_steps_view). The labels give the number of steps; each
 * setter redraws at once.
 */
public class StepsView extends LinearLayout {

    private final WidgetStepsViewBinding mBind;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBind = WidgetStepsViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public StepsView setLabels(String[] labels) {
        // An empty array gives a step count of 0, so the indicator draws nothing.
        mBind.stepsIndicatorView.setStepSize(labels.length);
        return this;
    }

    public StepsView setCompletedPosition(int completedPosition) {
        mBind.stepsIndicatorView.setCompletedPosition(completedPosition);
        return this;
    }

    public StepsView setProgressColorIndicator(int progressColor) {
        mBind.stepsIndicatorView.setProgressColor(progressColor);
        return this;
    }
}
