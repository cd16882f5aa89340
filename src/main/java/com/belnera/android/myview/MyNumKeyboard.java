/*
 * Serves any number of MyNumEditText fields, one at a time. show() records the field as target,
 * inflates the key layout the field asks for into keysView, and makes the keyboard visible. Each
 * key click goes to onKey, which edits the target's Editable at its selection or forwards the
 * close and OK actions. The inflated keys are kept and reused while successive fields ask for the
 * same layout.
 */
package com.belnera.android.myview;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.belnera.android.R;
import com.belnera.android.databinding.PublicMynumkeyboardBinding;

/**
 * The page's own keyboard (root of public_mynumkeyboard), used by MyNumEditText instead of the
 * system one. The key set is picked by the field's myNumKeyboardFHType, an index into LAYOUTS.
 * Key 91 closes the keyboard, key 92 deletes, key 93 is OK; every other key types its label. A key
 * without a label gets its usual one: btn0-9 digits, btn10-15 A-F, btn94 ".", btn95 "," (comma)
 * or "X" (card).
 */
public class MyNumKeyboard extends RelativeLayout {

    private static final int[] LAYOUTS = {R.layout.public_mynumkeyboard_none, R.layout.public_mynumkeyboard_point,
            R.layout.public_mynumkeyboard_comma, R.layout.public_mynumkeyboard_card, R.layout.public_mynumkeyboard_16,
            R.layout.public_mynumkeyboard_string};

    /**
     * The field currently being typed into; it is replaced on each show().
     */
    public MyNumEditText myNumEditText;
    private RelativeLayout keysView;
    private int keysLayout;

    public MyNumKeyboard(Context context) {
        super(context);
    }

    public MyNumKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        keysView = PublicMynumkeyboardBinding.bind(this).mynumkeyboardView;
        setVisibility(GONE);
    }

    public void show(MyNumEditText editText) {
        myNumEditText = editText;
        int type = editText.myNumKeyboardFHType;
        // An out-of-range type falls back to index 0; for example, type 7 shows
        // public_mynumkeyboard_none.
        int layout = LAYOUTS[type >= 0 && type < LAYOUTS.length ? type : 0];
        // Keys are re-inflated and rewired only when the layout differs from the one last shown.
        // keysLayout starts at 0, which matches no resource id, so the first show() always
        // inflates.
        if (layout != keysLayout) {
            keysLayout = layout;
            keysView.removeAllViews();
            View keys = LayoutInflater.from(getContext()).inflate(layout, keysView, false);
            keysView.addView(keys);
            wireKeys(keys, type);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void wireKeys(View view, int type) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) wireKeys(group.getChildAt(i), type);
        } else if (view.getId() == R.id.mynumkeyboard_view_btn91 || view.getId() == R.id.mynumkeyboard_view_btn92
                || view instanceof Button) {
            view.setOnClickListener(this::onKey);
            if (view instanceof Button && ((Button) view).getText().length() == 0 && view.getId() != R.id.mynumkeyboard_view_btn93) {
                // The number comes from the key's resource name: for example,
                // mynumkeyboard_view_btn12 gives 12 and the label 'A' + 2 = "C". An unlabelled
                // Button whose name does not end in a number makes parseInt throw, and the OK key
                // is left as it is.
                int n = Integer.parseInt(getResources().getResourceEntryName(view.getId()).replace("mynumkeyboard_view_btn", ""));
                ((Button) view).setText(n < 10 ? String.valueOf(n) : n < 16 ? String.valueOf((char) ('A' + n - 10))
                        : n == 94 ? "." : n == 95 && type == 2 ? "," : n == 95 && type == 3 ? "X" : "");
            }
        }
    }

    private void onKey(View key) {
        // Keys pressed before any show() do nothing.
        if (myNumEditText == null) return;
        int id = key.getId();
        if (id == R.id.mynumkeyboard_view_btn91) {
            // If the field did not have focus, clearFocus() reports nothing, so hide() is called
            // here directly as well.
            myNumEditText.clearFocus();
            hide();
            return;
        }
        if (id == R.id.mynumkeyboard_view_btn93) {
            myNumEditText.okBtnOnClick();
            return;
        }
        Editable text = myNumEditText.getText();
        if (text == null) return;
        // The selection ends may come in either order or be -1, so they are sorted and clamped to
        // 0; for example, start 5 and end 2 give the range 2..5.
        int start = Math.max(0, Math.min(myNumEditText.getSelectionStart(), myNumEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(myNumEditText.getSelectionStart(), myNumEditText.getSelectionEnd()));
        if (id == R.id.mynumkeyboard_view_btn92) {
            // Delete removes the selected range, or else the one character before the cursor; at
            // position 0 it does nothing.
            if (start != end) text.delete(start, end);
            else if (start > 0) text.delete(start - 1, start);
        } else {
            // Any other key inserts its label in place of the selection, so a selected range is
            // overwritten.
            text.replace(start, end, ((Button) key).getText());
        }
    }
}
