/*
 * Routes a field's focus, click and text events to a shared MyNumKeyboard and to an optional
 * MyNumEditTextListener. Gaining focus or a tap shows the keyboard with this field as its target,
 * and losing focus hides it. Each text change and each press of the keyboard's OK key is reported
 * to the listener. The keyboard reads myNumKeyboardFHType at every show, so a new value takes
 * effect the next time the field is focused or tapped.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field typed through the page's MyNumKeyboard instead of the system keyboard. Set
 * myNumKeyboard and myNumKeyboardFHType (the key set, see MyNumKeyboard), then call init().
 */
public class MyNumEditText extends AppCompatEditText {

    public MyNumKeyboard myNumKeyboard;
    public int myNumKeyboardFHType;
    private MyNumEditTextListener myNumEditTextListener;

    public MyNumEditText(Context context) {
        super(context);
    }

    public MyNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputLimit(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setMyNumEditTextListener(MyNumEditTextListener listener) {
        myNumEditTextListener = listener;
    }

    public void init() {
        setShowSoftInputOnFocus(false);
        // myNumKeyboard is read when focus changes, not here, so it must be set before the field
        // gains focus.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard();
                if (myNumEditTextListener != null) myNumEditTextListener.myNumEditTextDidBeginEditing();
            } else {
                if (myNumKeyboard != null) myNumKeyboard.hide();
                if (myNumEditTextListener != null) myNumEditTextListener.myNumEditTextDidEndEditing();
            }
        });
        // A tap on a field that already has focus brings no focus change, so the click shows the
        // keyboard again.
        setOnClickListener(v -> showKeyboard());
        // init() should run once: each call adds another watcher, and each change would then be
        // reported once per watcher.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, whether typed through the keyboard or set in code.
                if (myNumEditTextListener != null) myNumEditTextListener.myNumEditTextDidChange();
            }
        });
        // A field that was focused before init() gets no focus event, so the keyboard is shown
        // here.
        if (hasFocus()) showKeyboard();
    }

    private void showKeyboard() {
        if (myNumKeyboard != null) myNumKeyboard.show(this);
    }

    /**
     * Package-private: only the keyboard's OK key calls this.
     */
    void okBtnOnClick() {
        if (myNumEditTextListener != null) myNumEditTextListener.myNumEditTextOKBtnOnClick();
    }
}
