/*
 * Shows an on/off switch by rebuilding the track background and moving the knob through gravity
 * every time setOn runs. A tap flips isOn and then notifies the listener; setOn alone never
 * notifies. The bindings come from onFinishInflate, which also paints the starting state, so setOn
 * needs inflation to have finished.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;
import com.belnera.android.databinding.PublicSwitchviewBinding;

/**
 * On/off toggle (root of public_switchview): a tap flips it; the knob (SwitchViewImageView) sits
 * at the end of the track (SwitchViewLinearLayout) when on and at its start when off.
 */
public class SwitchView extends LinearLayout {

    public interface SwitchViewListener {
        void switchViewChanged(boolean isOn);
    }

    /**
     * Assigning this directly, without setOn, leaves the drawing stale until the next tap or setOn
     * call.
     */
    public boolean isOn;
    private PublicSwitchviewBinding mBind;
    private SwitchViewListener switchViewListener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBind = PublicSwitchviewBinding.bind(this);
        setOnClickListener(v -> {
            setOn(!isOn);
            if (switchViewListener != null) switchViewListener.switchViewChanged(isOn);
        });
        setOn(isOn);
    }

    public void setSwitchViewListener(SwitchViewListener listener) {
        switchViewListener = listener;
    }

    public void setOn(boolean on) {
        isOn = on;
        GradientDrawable track = new GradientDrawable();
        // A radius far larger than the track height fully rounds both ends, whatever the size.
        track.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        track.setColor(ContextCompat.getColor(getContext(), on ? R.color.main_color : R.color.lineColor));
        mBind.SwitchViewLinearLayout.setBackground(track);
        // The knob moves only through gravity, so the change is instant, with no animation.
        mBind.SwitchViewLinearLayout.setGravity((on ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        mBind.SwitchViewImageView.setSelected(on);
    }
}
