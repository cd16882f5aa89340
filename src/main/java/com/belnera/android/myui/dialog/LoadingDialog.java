/*
 * A loading indicator dialog built in one step by its Builder, which inflates dialog_loading,
 * finds the message TextView and makes the dialog non-cancellable by default. Callers adjust
 * cancel behaviour, then call show(msg) and later cancel() through that same Builder, which wraps
 * one dialog.
 */
package com.belnera.android.myui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnera.android.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        protected TextView msgText;
        protected LoadingDialog loadingDailog;

        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            // Inflated with a null parent because the view becomes the dialog's entire content;
            // setting it here means the TextView exists before any show(msg).
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            loadingDailog = new LoadingDialog(context, R.style.LoadingDialogStyle);
            msgText = (TextView) view.findViewById(R.id.tipTextView);
            loadingDailog.setContentView(view);
            loadingDailog.setCancelable(isCancelable);
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside);
        }

        /**
         * 是否点击返回按钮关闭Dialog
         *
         * @return Builder
         */
        public Builder setCancelable(boolean is) {
            // Applied to the dialog at once, overriding the false default set in the constructor.
            loadingDailog.setCancelable(is);
            return this;
        }

        /**
         * 是否点击Dialog外部关闭Dialog
         *
         * @return Builder
         */
        public Builder setCancelOutside(boolean is) {
            loadingDailog.setCanceledOnTouchOutside(is);
            return this;
        }

        /**
         * @param msg 显示的文字讯息
         */
        public void show(String msg) {
            // Text is set before showing so the message is on screen from the first frame;
            // repeated calls reuse the same dialog and replace the text.
            msgText.setText(msg);
            loadingDailog.show();
        }

        public boolean isShowing() {
            return loadingDailog.isShowing();
        }

        public void cancel() {
            // cancel() rather than dismiss(), so any cancel listener on the dialog also fires
            // before it closes.
            loadingDailog.cancel();
        }
    }
}
