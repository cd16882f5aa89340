// Replacement written for this project's local build: stands in for the unserved
// com.maning.pswedittextlibrary.MNPasswordEditText. A fixed-length code field (android:maxLength,
// default 6) that reports the text and whether it is complete on every change.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Drawn as a plain EditText: the library's own box or dot drawing and its style attributes are not
 * done here.
 */
public class MNPasswordEditText extends EditText {
    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private final int length;
    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChange(s.toString(), s.length() == length);
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
