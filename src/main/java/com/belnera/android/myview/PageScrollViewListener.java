/*
 * Supplies PageScrollView with its page count, starting page, dot-row visibility, auto-scroll
 * interval and page views, and is told of page changes; the view reads these values in
 * reloadData().
 */
package com.belnera.android.myview;

import android.view.View;

public interface PageScrollViewListener {
    /**
     * Seconds between automatic moves to the next page; 0 turns it off.
     */
    int autoScrollSeconds();

    boolean showPageControll();

    int totalPage();

    /**
     * A value outside 0..totalPage()-1 is clamped into that range by the view.
     */
    int defaultPage();

    /**
     * Builds the view of a page.
     */
    View viewForPage(int pageIndex);

    /**
     * pageView, last used for page fromIndex, is reused for page toIndex and must be refilled.
     */
    void changeViewTag(View pageView, int fromIndex, int toIndex);

    /**
     * Another page became the current one.
     */
    void changeToPage(int pageIndex);
}
