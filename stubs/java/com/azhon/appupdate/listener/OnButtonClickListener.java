// Replacement written for this project's local build: stands in for the unserved
// com.azhon.appupdate.listener.OnButtonClickListener.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /** 0 = update, 1 = cancel. */
    void onButtonClick(int id);
}
