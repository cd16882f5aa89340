/*
 * Callbacks a MyNumEditText sends: focus gained, focus lost, each text change, and the OK key.
 */
package com.belnera.android.myview;

public interface MyNumEditTextListener {
    /**
     * The OK key of the keyboard was pressed.
     */
    void myNumEditTextOKBtnOnClick();

    void myNumEditTextDidBeginEditing();

    void myNumEditTextDidEndEditing();

    /**
     * The text changed.
     */
    void myNumEditTextDidChange();
}
