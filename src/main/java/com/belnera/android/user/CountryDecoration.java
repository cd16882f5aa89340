/*
 * Draws letter headers for a list of countries grouped by index tag. Each item that starts a new
 * tag gets an 80 px band with its tag above it, and a sticky band at the top shows the tag of the
 * first visible item. getItemOffsets reserves the space that onDraw paints into, so both must use
 * the same start-of-group rule. setDatas must receive the list in the same order as the adapter.
 */
package com.belnera.android.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;

import java.util.List;

public class CountryDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header height in raw pixels, used both as the reserved top offset and as the band height.
     */
    private static final int dividerHeight = 80;
    private final Rect mBounds = new Rect();
    private List<CountryBean> mBeans;
    private Paint mPaint;
    private Context mContext;
    private String tagsStr;

    public CountryDecoration(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);//居中对齐
    }

    public void setDatas(List<CountryBean> beans, String tagsStr) {
        mBeans = beans;
        this.tagsStr = tagsStr;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }

        canvas.save();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            // Positions outside the bean list, and any call made before setDatas, draw nothing.
            if (mBeans == null || mBeans.size() == 0 || mBeans.size() <= position || position < 0) {
                continue;
            }

            // An item gets a header if it is first or if its tag differs from the one above. For
            // example, tags A, A, B give headers at positions 0 and 2. Items with an empty tag
            // never get one.
            if (position == 0) {
                drawTitleBar(canvas, parent, view, mBeans.get(position), tagsStr.indexOf(mBeans.get(position).getIndexTag()));
            } else {
                if (!TextUtils.isEmpty(mBeans.get(position).getIndexTag())) {
                    if (!mBeans.get(position).getIndexTag().equals(mBeans.get((position - 1)).getIndexTag())) {
                        //不同才绘制，相同就不绘制
                        drawTitleBar(canvas, parent, view, mBeans.get(position), tagsStr.indexOf(mBeans.get(position).getIndexTag()));
                    }
                }
            }

        }

        canvas.restore();
    }

    //绘制title 标题
    private void drawTitleBar(Canvas canvas, RecyclerView parent, View child, CountryBean bean, int p) {
        parent.getDecoratedBoundsWithMargins(child, mBounds);
        // The decorated bounds include the top offset from getItemOffsets, so the band fills that
        // gap. Adding translationY keeps the band moving with animated items.
        final int bottom = mBounds.top + Math.round(ViewCompat.getTranslationY(child)) + dividerHeight;

        mPaint.setColor(mContext.getResources().getColor(R.color.lineColor));
        canvas.drawRect(0, mBounds.top, parent.getWidth(), bottom, mPaint);

        mPaint.setTextSize(40);
        mPaint.setColor(mContext.getResources().getColor(R.color.titleColor));

        // The text is drawn 24 dp from the left, with its baseline 26 px above the band's bottom.
        // The text size of 40 is in pixels.
        canvas.drawText(bean.getIndexTag(), new MyFunction().dp2px(mContext, 24), bottom - 26, mPaint);
    }


    //绘制悬浮框
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // This draws after the items so the band covers them, and the cast needs a
        // LinearLayoutManager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int p = layoutManager.findFirstVisibleItemPosition();

        if (mBeans == null || mBeans.size() == 0 || mBeans.size() <= p || p < 0) {
            return;
        }
        // top is the sticky band's bottom edge, and the text baseline is placed from it the same
        // way as in drawTitleBar.
        int top = parent.getPaddingTop() + dividerHeight;
        mPaint.setColor(mContext.getResources().getColor(R.color.lineColor));

        canvas.drawRect(0, parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + dividerHeight, mPaint);

        mPaint.setTextSize(40);
        mPaint.setColor(mContext.getResources().getColor(R.color.titleColor));

        canvas.drawText(mBeans.get(p).getIndexTag(), new MyFunction().dp2px(mContext, 24), top - 26, mPaint);
    }


    //控制偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (mBeans == null || mBeans.size() == 0 || mBeans.size() <= position || position < 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        if (position == 0) {
            //paddingTop 设置为悬浮框的高度
            outRect.set(0, dividerHeight, 0, 0);
        } else {
            // Empty tags leave outRect untouched, so no space is reserved and onDraw draws nothing
            // there.
            if (TextUtils.isEmpty(mBeans.get(position).getIndexTag())) {
                return;
            }
            //不等于才绘制
            if (!mBeans.get(position).getIndexTag().equals(mBeans.get((position - 1)).getIndexTag())) {
                outRect.set(0, dividerHeight, 0, 0);
            }
        }
    }


}
