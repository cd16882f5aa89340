/*
 * Builder collects a title, item labels and a negative button, and create() turns them into a new
 * MyDialog on every call. It inflates the layout, hides whatever was left unset along with the
 * message row and positive button, and adds one row per label. It then sizes the window. Click
 * handlers pass the dialog itself to the listeners, so a listener can dismiss it.
 */
package com.belnera.android.myui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belnera.android.R;
import com.belnera.android.databinding.PublicMydialogBinding;
import com.belnera.android.databinding.PublicMydialogItemBinding;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * AlertDialog-style list dialog on public_mydialog: a title, one row per item and a negative
 * button. Listeners get the dialog and the item index (or BUTTON_NEGATIVE) and dismiss it
 * themselves.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        // Every dialog uses my_dialog_style; the builder offers no way to pick another theme.
        super(context, R.style.my_dialog_style);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String[] items;
        private DialogInterface.OnClickListener itemsListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemsListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MyDialog create() {
            MyDialog dialog = new MyDialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            PublicMydialogBinding bind = PublicMydialogBinding.inflate(inflater);

            // A null title hides the whole title bar, not just its text; an empty string keeps the
            // bar.
            if (title == null) {
                bind.MyDialogTitleLinearLayout.setVisibility(View.GONE);
            } else {
                bind.MyDialogTitle.setText(title);
            }
            bind.MyDialogMessage.setVisibility(View.GONE);
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    // Inflating against the content layout without attaching gives the row that
                    // layout's LayoutParams; addView then places it below the earlier rows.
                    PublicMydialogItemBinding item = PublicMydialogItemBinding.inflate(inflater, bind.MyDialogContentLinearLayout, false);
                    item.text1.setText(items[i]);
                    // Each row captures its own index, so tapping the third row passes which = 2.
                    // The listener is read from the builder at tap time, and a null listener makes
                    // rows do nothing.
                    final int which = i;
                    item.getRoot().setOnClickListener(v -> {
                        if (itemsListener != null) {
                            itemsListener.onClick(dialog, which);
                        }
                    });
                    bind.MyDialogContentLinearLayout.addView(item.getRoot());
                }
            }
            bind.MyDialogPositiveButton.setVisibility(View.GONE);
            // A null text hides the whole button row; a text with no listener still gets a button
            // that only dismisses.
            if (negativeText == null) {
                bind.MyDialogButtonLinearLayout.setVisibility(View.GONE);
            } else {
                bind.MyDialogNegativeButton.setText(negativeText);
                bind.MyDialogNegativeButton.setOnClickListener(v -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                });
            }

            Window window = dialog.getWindow();
            // The title feature has to be requested before setContentView, which is why the
            // content is set only after this line.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own background and corners show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(bind.getRoot());
            WindowManager.LayoutParams attr = window.getAttributes();
            // The width is 81% of the screen, truncated: a 1080 px wide screen gives 874 px. The
            // height follows the content.
            attr.width = (int) (ScreenUtils.getScreenWidth() * 0.81);
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
            return dialog;
        }
    }
}
