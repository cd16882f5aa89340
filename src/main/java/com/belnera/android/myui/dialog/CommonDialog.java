/*
 * A two-button confirmation dialog with a title and an optional text message, configured through
 * its nested Builder, which writes straight into the dialog's private fields. Layout inflation and
 * view lookup happen in onCreate, which Android runs during the first show(). show() then copies
 * the stored strings into the views and sizes the window, so text set through the Builder before a
 * show() call appears on that show. Either button reports its side to the OnButtonclickListener,
 * if one is set, and then closes the dialog.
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
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.belnera.android.R;

public class CommonDialog extends Dialog {
    /**
     * Position codes passed to onClickButton: CLICK_POS_LEFT for a tv_left click, CLICK_POS_RIGHT
     * for a tv_right click.
     */
    public static final int CLICK_POS_LEFT = 17;
    public static final int CLICK_POS_RIGHT = 34;
    protected TextView tvTitle, tvLeft, tvRight,tvContent;
    private String title,leftText,rightText,contentText;
    private CommonDialog.OnButtonclickListener listener;
    /**
     * Read only in onCreate, so a value set through the Builder after the first show() no longer
     * changes back-key or outside-touch cancelling.
     */
    private boolean cancelable = true;
    public CommonDialog(Context context) {
        super(context, R.style.my_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView or the window throws, which is why it
        // leads onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));//设置对话框背景透明
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvLeft.setOnClickListener(clickListener);
        tvRight.setOnClickListener(clickListener);

        setCancelable(cancelable);//按返回键是否能取消
        setCanceledOnTouchOutside(cancelable);//触摸对话框外是否能取消 true 能取消
    }
    @Override
    public void show() {
        // super.show() comes first because it triggers onCreate on the first call; before that the
        // TextView fields are still null.
        super.show();
        tvTitle.setText(title);// 题目
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        // Null or empty content leaves tvContent untouched, so its visibility stays whatever the
        // layout or an earlier show() set.
        if (!TextUtils.isEmpty(contentText)) {
            tvContent.setText(contentText);
            tvContent.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Width is 81% of the screen width, truncated: a 1080 px screen gives (int) 874.8 = 874
        // px. Height -2 is WRAP_CONTENT, so the window grows with its text.
        attr.width =(int) (ScreenUtils.getScreenWidth() * 0.81);
        attr.height = -2;
        getWindow().setAttributes(attr);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:
                    if (listener != null) {
                        listener.onClickButton(CommonDialog.CLICK_POS_LEFT);
                    }
                    break;
                case R.id.tv_right:
                    if (listener != null) {
                        listener.onClickButton(CommonDialog.CLICK_POS_RIGHT);
                    }
                    break;
            }
            // Runs after every click on either button, with or without a listener, so pressing a
            // button always closes the dialog.
            dismiss();
        }
    };

    public interface OnButtonclickListener {
        void onClickButton(int position);
    }

    /**
     * Wraps a single CommonDialog for its whole life; each setter returns this for chaining, and
     * calling show() again reuses the same instance.
     */
    public static class Builder {
        private final CommonDialog dialog;

        public Builder(Context mContext) {
            dialog = new CommonDialog(mContext);
        }
        public CommonDialog.Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }
        public CommonDialog.Builder setLeftText(String left) {
            dialog.leftText = left;
            return this;
        }
        public CommonDialog.Builder setRightText(String right) {
            dialog.rightText = right;
            return this;
        }
        public CommonDialog.Builder setContentText(String content) {
            dialog.contentText = content;
            return this;
        }
        public CommonDialog.Builder setListener(CommonDialog.OnButtonclickListener listener) {
            dialog.listener = listener;
            return this;
        }
        /**
         * Goes straight to Dialog, so unlike the other setters it takes effect immediately rather
         * than through fields read later.
         */
        public CommonDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }
        public CommonDialog.Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }
        public void show() {
            dialog.show();
        }
    }
}
