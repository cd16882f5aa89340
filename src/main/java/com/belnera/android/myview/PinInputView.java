/*
 * Collects a PIN from ten digit keys into a StringBuilder and mirrors its length in the dot row,
 * one filled dot per digit. A cancel key removes the last digit while the PIN is still incomplete.
 * Error() marks the dots red, blocks input and schedules ClearAll() after 500 ms; ClearAll()
 * empties the PIN and clears the error flag. setLoginType() also clears, after showing only the
 * dots in use.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;
import com.belnera.android.databinding.PinInputLayoutBinding;

/**
 * PIN keypad (pin_input_layout) with a row of 4 or 6 dots. The full PIN goes to the OnFullListener
 * once the last digit is typed; more digits are ignored until ClearAll() or Error().
 */
public class PinInputView extends LinearLayout {

    public enum Type { Length4, Length6 }

    public interface OnFullListener {
        void onFull(String pin);
    }

    private final PinInputLayoutBinding mBind;
    private final ImageView[] points;
    private final StringBuilder pin = new StringBuilder();
    /**
     * The PIN length in use, 4 or 6; the array always holds six dots, and those beyond this length
     * are hidden.
     */
    private int length = 4;
    /**
     * While true, digits are ignored and the dots are drawn red.
     */
    private boolean error;
    private OnFullListener onFullListener;

    public PinInputView(Context context) {
        this(context, null);
    }

    public PinInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated and attached in the constructor, so the keypad exists whether the view is built
        // in code or from XML.
        mBind = PinInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        points = new ImageView[]{mBind.point1, mBind.point2, mBind.point3, mBind.point4, mBind.point5, mBind.point6};
        TextView[] keys = {mBind.zero, mBind.one, mBind.two, mBind.three, mBind.four, mBind.five, mBind.six,
                mBind.seven, mBind.eight, mBind.nine};
        for (int i = 0; i < keys.length; i++) {
            final String digit = String.valueOf(i);
            keys[i].setText(digit);
            // Key i types the digit i; for example, mBind.seven types "7".
            keys[i].setOnClickListener(v -> input(digit));
        }
        mBind.cancel.setOnClickListener(v -> {
            // Only an incomplete PIN can be shortened; once full, it stays until ClearAll() or
            // Error().
            if (pin.length() > 0 && pin.length() < length) {
                pin.deleteCharAt(pin.length() - 1);
                drawPoints();
            }
        });
        setLoginType(Type.Length4);
    }

    public void setLoginType(Type type) {
        length = type == Type.Length6 ? 6 : 4;
        for (int i = 0; i < points.length; i++) points[i].setVisibility(i < length ? VISIBLE : GONE);
        ClearAll();
    }

    public void setOnFullListener(OnFullListener listener) {
        onFullListener = listener;
    }

    public void ClearAll() {
        // Drops a clear still pending from Error(), so it cannot wipe a PIN typed after this call.
        removeCallbacks(clearTask);
        error = false;
        pin.setLength(0);
        drawPoints();
    }

    /**
     * Shows the dots red with a shake, then clears them for a new try.
     */
    public void Error() {
        error = true;
        drawPoints();
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(400);
        // Three back-and-forth cycles within 400 ms, moving the dot row up to 20 px either way.
        shake.setInterpolator(new CycleInterpolator(3));
        mBind.pointLayout.startAnimation(shake);
        removeCallbacks(clearTask);
        // The clear runs 500 ms later, after the 400 ms shake has ended; an earlier pending clear
        // is replaced.
        postDelayed(clearTask, 500);
    }

    /**
     * Field initialisers run before the constructor body, so clearTask is already set when the
     * constructor's setLoginType() calls ClearAll().
     */
    private final Runnable clearTask = this::ClearAll;

    private void input(String digit) {
        if (pin.length() >= length || error) return;
        pin.append(digit);
        drawPoints();
        // Reported once per PIN: the check at the top stops further digits, so the lengths match
        // only on the digit that completes the PIN.
        if (pin.length() == length && onFullListener != null) onFullListener.onFull(pin.toString());
    }

    private void drawPoints() {
        int color = ContextCompat.getColor(getContext(), error ? R.color.redColor : R.color.main_color);
        // A stroke of about 1 dp, rounded to whole pixels; for example, density 2.75 gives 3 px.
        int stroke = (int) (getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < points.length; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(stroke, color);
            // Typed positions are filled; the rest show only their outline, since a fill of 0 is
            // transparent.
            dot.setColor(i < pin.length() ? color : 0);
            points[i].setImageDrawable(dot);
        }
    }
}
