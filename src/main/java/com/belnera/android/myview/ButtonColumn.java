/*
 * Builds one equal-sized TextView per title into the strip, colours the selected one and keeps the
 * marker over it. reloadData rebuilds the rows and the marker size, and selectItem changes the
 * selection. Both end in drawSelected, which recolours, scrolls the selection to the middle and
 * moves the marker. Any scroll in the window re-places the marker without animation.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnera.android.R;

import java.util.ArrayList;

/**
 * Root of public_button_column_horizontal / _vertical: a scrolling strip of title buttons
 * (ButtonColumnLay) with a marker (ButtonColumnMoveBtn) under the selected one. Set the item
 * fields, then call reloadData(). Sizes are in dp, the font size in sp, colours are colour
 * resource ids.
 */
public class ButtonColumn extends FrameLayout {

    public interface ButtonColumnListener {
        void buttonColumnSelected(int index);
    }

    /**
     * Drawable resource for the marker; 0 keeps the layout's own background.
     */
    public int itemMoveImage;
    public ArrayList<String> itemTitleArr = new ArrayList<>();
    public int itemSelectedIndex;
    public int itemFontColor = R.color.subtitleColor;
    public int itemFontSelectedColor = R.color.titleColor;
    public float itemWidth = 80;
    public float itemHeight = 40;
    public float itemFontSize = 15;
    public boolean itemFontSelectedBold;
    /**
     * When true, selectItem animates the marker over 200 ms; reloadData always moves it at once.
     */
    public boolean itemMoveEffect;

    private ViewGroup scrollView;
    private LinearLayout lay;
    private Button moveBtn;
    private boolean horizontal;
    private ButtonColumnListener buttonColumnListener;
    /**
     * Kept in a field so that the same listener instance is removed on detach.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> placeMarker(false);

    public ButtonColumn(Context context) {
        super(context);
    }

    public ButtonColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollView = findViewById(R.id.ButtonColumnScrollView);
        lay = findViewById(R.id.ButtonColumnLay);
        moveBtn = findViewById(R.id.ButtonColumnMoveBtn);
        // The orientation follows the scroll view type in the layout: a HorizontalScrollView lays
        // the items in a row, anything else in a column.
        horizontal = scrollView instanceof HorizontalScrollView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener goes on the window's view tree observer, so it is added only while attached
        // and removed on detach.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    public void setButtonColumnListener(ButtonColumnListener listener) {
        buttonColumnListener = listener;
    }

    private int dp(float value) {
        // Converts dp to px and truncates: 80 dp at density 2.75 gives 220 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void reloadData() {
        // Old rows are dropped, so reloadData can run again after the titles change;
        // itemSelectedIndex is kept as it is.
        lay.removeAllViews();
        lay.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < itemTitleArr.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(itemTitleArr.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemFontSize);
            // index is captured per row, so each row selects its own position.
            item.setOnClickListener(v -> selectItem(index));
            lay.addView(item, new LinearLayout.LayoutParams(dp(itemWidth), dp(itemHeight)));
        }
        if (itemMoveImage != 0) moveBtn.setBackgroundResource(itemMoveImage);
        ViewGroup.LayoutParams params = moveBtn.getLayoutParams();
        // The marker matches one item along the strip; its other dimension comes from the layout.
        if (horizontal) params.width = dp(itemWidth);
        else params.height = dp(itemHeight);
        moveBtn.setLayoutParams(params);
        // An empty title list hides the marker.
        moveBtn.setVisibility(itemTitleArr.isEmpty() ? GONE : VISIBLE);
        drawSelected(false);
    }

    /**
     * Selects the item as if it was tapped: itemSelectedIndex is updated before the listener runs.
     */
    public void selectItem(int index) {
        // An out-of-range index does nothing and calls no listener; tapping the selected item
        // again still calls it.
        if (index < 0 || index >= itemTitleArr.size()) return;
        itemSelectedIndex = index;
        drawSelected(itemMoveEffect);
        if (buttonColumnListener != null) buttonColumnListener.buttonColumnSelected(index);
    }

    private void drawSelected(boolean animate) {
        for (int i = 0; i < lay.getChildCount(); i++) {
            TextView item = (TextView) lay.getChildAt(i);
            boolean selected = i == itemSelectedIndex;
            item.setTextColor(ContextCompat.getColor(getContext(), selected ? itemFontSelectedColor : itemFontColor));
            item.setTypeface(null, selected && itemFontSelectedBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Items all have the same size, so the marker's place follows from the index alone.
        int size = dp(horizontal ? itemWidth : itemHeight);
        int offset = itemSelectedIndex * size;
        // Centres the selected item: with 160 px items in a 720 px wide strip, index 3 has offset
        // 480 and scrolls to 480 - 280 = 200.
        if (horizontal) scrollView.scrollTo(offset - (scrollView.getWidth() - size) / 2, 0);
        else scrollView.scrollTo(0, offset - (scrollView.getHeight() - size) / 2);
        placeMarker(animate);
    }

    /**
     * A marker outside the scroll view is shifted back by the amount scrolled.
     */
    private void placeMarker(boolean animate) {
        // lay's parent is the scroll view, so a marker with a different parent does not scroll
        // along with the items.
        boolean outside = moveBtn.getParent() != lay.getParent();
        float offset = itemSelectedIndex * dp(horizontal ? itemWidth : itemHeight);
        if (horizontal) {
            // With index 3 at offset 480 and the strip scrolled 200 px, the marker lands at 280.
            offset -= outside ? scrollView.getScrollX() : 0;
            if (animate) moveBtn.animate().translationX(offset).setDuration(200).start();
            else moveBtn.setTranslationX(offset);
        } else {
            offset -= outside ? scrollView.getScrollY() : 0;
            if (animate) moveBtn.animate().translationY(offset).setDuration(200).start();
            else moveBtn.setTranslationY(offset);
        }
    }
}
