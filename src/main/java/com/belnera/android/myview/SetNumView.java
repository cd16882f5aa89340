/*
 * Wraps a number field with add and subtract buttons. Each button reads the current text, steps it
 * by one and writes it back clamped. The buttons are wired in onFinishInflate, so the view must be
 * inflated from its layout before getNum, setNum or getEditText is used.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belnera.android.databinding.PublicSetnumviewBinding;

/**
 * Number stepper (root of public_setnumview): the add and subtract buttons change the number in
 * the field by 1, kept between minNum and maxNum.
 */
public class SetNumView extends LinearLayout {

    public int minNum = 0;
    public int maxNum = Integer.MAX_VALUE;
    private PublicSetnumviewBinding mBind;

    public SetNumView(Context context) {
        super(context);
    }

    public SetNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBind = PublicSetnumviewBinding.bind(this);
        mBind.SetNumViewAddBtn.setOnClickListener(v -> setNum(getNum() + 1));
        mBind.SetNumViewSubBtn.setOnClickListener(v -> setNum(getNum() - 1));
    }

    public MyNumEditText getEditText() {
        return mBind.SetNumViewEditText;
    }

    public int getNum() {
        try {
            return Integer.parseInt(String.valueOf(mBind.SetNumViewEditText.getText()).trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text counts as minNum, so pressing add on an empty field with
            // minNum 0 writes 1.
            return minNum;
        }
    }

    public void setNum(int num) {
        // Clamps to minNum..maxNum: with 0 and 10, setNum(12) shows 10 and setNum(-3) shows 0. If
        // minNum is above maxNum, the result is always minNum.
        mBind.SetNumViewEditText.setText(String.valueOf(Math.max(minNum, Math.min(maxNum, num))));
    }
}
