/*
 * Drives a ViewPager and a PageControl dot row from a PageScrollViewListener. reloadData() reads
 * the page count and the default page, installs a fresh adapter whose pages come from viewForPage
 * or from recycled views, and starts the optional auto-scroll timer. A page change, whether by
 * swipe, selectPage() or the timer, updates nowPage and the dots and is reported once through
 * changeToPage. The listener must be set before reloadData(), and the page count stays fixed until
 * the next reloadData().
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnera.android.databinding.PublicPagescrollviewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of public_pagescrollview: swipeable pages whose views come from a PageScrollViewListener.
 * Page views scrolled away are kept and handed back through changeViewTag for the next page that
 * appears. nowPage is the current page.
 */
public class PageScrollView extends RelativeLayout {

    public int nowPage;
    private PublicPagescrollviewBinding mBind;
    private PageScrollViewListener listener;
    /**
     * Page views removed by the pager and waiting to be reused by instantiateItem; each still
     * carries, as its tag, the page it last showed.
     */
    private final List<View> freeViews = new ArrayList<>();

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int total = listener.totalPage();
            // Moves one page forward and wraps at the end; for example, nowPage 2 of 3 goes to
            // page 0. With one page or none, it only reschedules.
            if (total > 1) selectPage((nowPage + 1) % total);
            // Reposts itself each time, so the timer keeps running until its callbacks are
            // removed.
            postDelayed(this, listener.autoScrollSeconds() * 1000L);
        }
    };

    public PageScrollView(Context context) {
        super(context);
    }

    public PageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBind = PublicPagescrollviewBinding.bind(this);
        mBind.ViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A selection of the page that is already current is skipped, so moving to the
                // default page in reloadData() is not reported through changeToPage.
                if (position == nowPage) return;
                nowPage = position;
                mBind.PageControl.setCurrentPage(position);
                if (listener != null) listener.changeToPage(position);
            }
        });
    }

    public void setPageScrollViewListener(PageScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds all pages from the listener and shows its default page.
     */
    public void reloadData() {
        // Cancels any pending timer so that repeated reloads do not run several timers at once.
        removeCallbacks(autoScroll);
        freeViews.clear();
        final int total = listener.totalPage();
        // Clamps the default page into range; for example, defaultPage 7 with 5 pages gives 4, and
        // 0 pages gives 0.
        nowPage = Math.max(0, Math.min(listener.defaultPage(), total - 1));
        mBind.PageControl.setVisibility(listener.showPageControll() ? VISIBLE : GONE);
        mBind.PageControl.setNumberOfPages(total);
        mBind.PageControl.setCurrentPage(nowPage);
        mBind.ViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // total is captured when the adapter is built, so later changes to totalPage()
                // need another reloadData().
                return total;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view;
                if (freeViews.isEmpty()) {
                    view = listener.viewForPage(position);
                } else {
                    view = freeViews.remove(0);
                    // The reused view's tag gives the page it last showed, so the listener can
                    // refill it for the new position.
                    listener.changeViewTag(view, (Integer) view.getTag(), position);
                }
                // Tags the view with its new page, ready for the next reuse.
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                // The view is not dropped but queued for the next page that appears.
                freeViews.add((View) object);
            }
        });
        // Jumps without animation so the pager opens directly on the default page.
        mBind.ViewPager.setCurrentItem(nowPage, false);
        if (listener.autoScrollSeconds() > 0) postDelayed(autoScroll, listener.autoScrollSeconds() * 1000L);
    }

    public void selectPage(int page) {
        mBind.ViewPager.setCurrentItem(page, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the auto-scroll so it does not keep firing after the view leaves the window.
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
