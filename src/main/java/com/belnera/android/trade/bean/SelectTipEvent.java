/*
 * An event with one flag; the selection adapter posts it with true when a fourth pick is refused.
 */
package com.belnera.android.trade.bean;

public class SelectTipEvent {
    private boolean isTip;

    public SelectTipEvent(boolean isTip) {
        this.isTip = isTip;
    }

    public boolean getIsTip() {
        return isTip;
    }
}
