/*
 * Shows the chosen title in SelectLabel. A tap on the view or on SelectBtn builds a fresh PopView,
 * fills it with a titled window holding one checkbox row per entry of itemTitleArr, and shows it
 * anchored to this view. Choosing a row dismisses the popup, updates the label through selectItem
 * and then notifies the listener; the window button only dismisses. The bindings are found in
 * onFinishInflate, so the view must come from inflating its layout before selectItem is called.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnera.android.databinding.PublicSelectviewBinding;
import com.belnera.android.databinding.PublicSelectviewCheckboxBinding;
import com.belnera.android.databinding.PublicSelectviewPopviewBinding;
import com.belnera.android.databinding.PublicSelectviewWindowBinding;

import java.util.ArrayList;

/**
 * Drop-down choice (root of public_selectview): shows the chosen item; a tap opens a PopView
 * window listing itemTitleArr with the chosen one checked, and picking one closes it.
 */
public class SelectView extends LinearLayout {

    public interface SelectViewListener {
        void selectViewSelected(int index);
    }

    public String title = "";
    public ArrayList<String> itemTitleArr = new ArrayList<>();
    /**
     * -1 means nothing is chosen: selectItem shows an empty label for it and no row is drawn as
     * selected.
     */
    public int itemSelectedIndex = -1;
    private PublicSelectviewBinding mBind;
    private SelectViewListener selectViewListener;

    public SelectView(Context context) {
        super(context);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBind = PublicSelectviewBinding.bind(this);
        setOnClickListener(v -> showWindow());
        mBind.SelectBtn.setOnClickListener(v -> showWindow());
    }

    public void setSelectViewListener(SelectViewListener listener) {
        selectViewListener = listener;
    }

    public void selectItem(int index) {
        itemSelectedIndex = index;
        // Out-of-range indexes are still stored but show an empty label; for example 5 with three
        // titles.
        mBind.SelectLabel.setText(index >= 0 && index < itemTitleArr.size() ? itemTitleArr.get(index) : "");
    }

    private void showWindow() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        PublicSelectviewPopviewBinding pop = PublicSelectviewPopviewBinding.inflate(inflater);
        PopView popView = pop.getRoot();
        // The window is attached into the popup's content container, so it is rebuilt on every tap
        // and lives only as long as that popup.
        PublicSelectviewWindowBinding window = PublicSelectviewWindowBinding.inflate(inflater, pop.PopViewContent, true);
        window.SelectViewWindowTitle.setText(title);
        window.SelectViewWindowButton.setOnClickListener(v -> popView.dismiss());
        for (int i = 0; i < itemTitleArr.size(); i++) {
            final int index = i;
            Button row = PublicSelectviewCheckboxBinding.inflate(inflater, window.SelectViewWindowContent, true).getRoot();
            row.setText(itemTitleArr.get(i));
            // Only the selected state is set here; how a checked row looks comes from the row
            // layout.
            row.setSelected(i == itemSelectedIndex);
            row.setOnClickListener(v -> {
                popView.dismiss();
                // selectItem itself never notifies, so this listener fires only for a choice made
                // in the window, not for selectItem calls from code.
                selectItem(index);
                if (selectViewListener != null) selectViewListener.selectViewSelected(index);
            });
        }
        popView.show(this);
    }
}
