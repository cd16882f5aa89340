/*
 * A two-button dialog whose message is raw HTML shown in a WebView, configured through a nested
 * Builder that writes into the dialog's private fields. onCreate, run by the first show(),
 * inflates dialog_web, finds the views and wires both buttons to one click handler. show() then
 * applies the stored title, button labels and HTML, and sizes the window. Either button reports
 * CLICK_POS_LEFT or CLICK_POS_RIGHT to the listener, if set, and closes the dialog.
 */
package com.belnera.android.myui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.belnera.android.R;

public class WebDialog extends Dialog {
    public static final int CLICK_POS_LEFT = 17;
    public static final int CLICK_POS_RIGHT = 34;
    protected TextView tvTitle, tvLeft, tvRight;
    /**
     * Holds the WebView from R.id.tv_content; show() loads contentText into it as HTML.
     */
    protected WebView tvContent;

    private String title, leftText, rightText, contentText;
    private OnButtonclickListener listener;
    /**
     * Read only in onCreate, so changing it after the first show() has no effect on cancelling.
     */
    private boolean cancelable = true;

    public WebDialog(Context context) {
        super(context, R.style.my_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, so it comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));//设置对话框背景透明
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvContent = (WebView) findViewById(R.id.tv_content);
        tvLeft.setOnClickListener(clickListener);
        tvRight.setOnClickListener(clickListener);

        setCancelable(cancelable);//按返回键是否能取消
        setCanceledOnTouchOutside(cancelable);//触摸对话框外是否能取消 true 能取消
    }

    @Override
    public void show() {
        // super.show() runs first because it triggers onCreate on the first call, which fills the
        // view fields used below.
        super.show();
        tvTitle.setText(title);// 题目
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        if (!TextUtils.isEmpty(contentText)) {
            // A null base URL makes the page load with about:blank as its base, so relative links
            // in the HTML have nothing to resolve against; the data is decoded as UTF-8.
            tvContent.loadDataWithBaseURL(null, contentText, "text/html", "UTF-8", null);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            // Null or empty content hides the WebView so the dialog shrinks to title and buttons;
            // this also hides a view made visible by an earlier show().
            tvContent.setVisibility(View.GONE);
        }
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Width is 81% of the screen, truncated: 1080 px gives (int) 874.8 = 874 px. Height -2 is
        // WRAP_CONTENT, so height follows the content.
        attr.width = (int) (ScreenUtils.getScreenWidth() * 0.81);
        attr.height = -2;
        getWindow().setAttributes(attr);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:
                    if (listener != null) {
                        listener.onClickButton(CLICK_POS_LEFT);
                    }
                    break;
                case R.id.tv_right:
                    if (listener != null) {
                        listener.onClickButton(CLICK_POS_RIGHT);
                    }
                    break;
            }
            // Reached for every click on either button, so the dialog closes whether or not a
            // listener is set.
            dismiss();
        }
    };

    public interface OnButtonclickListener {
        void onClickButton(int position);
    }

    public static class Builder {
        /**
         * Keeps one WebDialog; show() may be called repeatedly, and strings changed through the
         * setters are applied at the next show().
         */
        private WebDialog dialog;

        public Builder(Context mContext) {
            dialog = new WebDialog(mContext);
        }

        public WebDialog.Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public WebDialog.Builder setLeftText(String left) {
            dialog.leftText = left;
            return this;
        }

        public WebDialog.Builder setRightText(String right) {
            dialog.rightText = right;
            return this;
        }

        public WebDialog.Builder setContentText(String content) {
            dialog.contentText = content;
            return this;
        }

        public WebDialog.Builder setListener(WebDialog.OnButtonclickListener listener) {
            dialog.listener = listener;
            return this;
        }

        public WebDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        /**
         * Only takes effect if called before the first show(), because onCreate is the sole
         * reader.
         */
        public WebDialog.Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
