/*
 * A one-button notice dialog that renders its message as HTML inside a MyWebView. The nested
 * Builder writes title, button text, content and listener into the dialog; layout, view lookup and
 * WebView settings are set up in onCreate, which runs on the first show(). show() then fills the
 * title and button, merges the content into an HTML template read from the app's assets and loads
 * it, or hides the web view when there is no content. Pressing the button notifies the listener,
 * if set, and closes the dialog.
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
import android.webkit.WebSettings;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.myui.MyWebView;
import com.belnera.android.utils.UrlUnit;

public class Notice1Dialog extends Dialog {
    protected TextView tvTitle, tvBtn;
    protected MyWebView webContent;
    private String title, btnText, contentText;
    private OnButtonClickListener listener;
    private boolean cancelable = true;
    /**
     * Kept so show() can read the HTML template from the app's assets.
     */
    Context mContext;

    public Notice1Dialog(Context context) {
        super(context, R.style.my_dialog_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, or the window rejects the feature request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));//设置对话框背景透明
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_1);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvBtn = (TextView) findViewById(R.id.tv_btn);
        webContent = (MyWebView) findViewById(R.id.web_content);
        // Only the single button is wired; outside touches and the back key close the dialog only
        // when cancelable is true.
        tvBtn.setOnClickListener(clickListener);

        setCancelable(cancelable);//按返回键是否能取消
        setCanceledOnTouchOutside(cancelable);//触摸对话框外是否能取消 true 能取消


        // Normal layout with wide viewport and zoom support lets HTML wider than the dialog be
        // scaled to fit inside it.
        WebSettings settings = webContent.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //resize
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(false);//停用js
        settings.setSupportZoom(true);// 是否支援縮放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//啟用js重新開啟視窗功能
        webContent.setZoomControlHidden();
    }

    @Override
    public void show() {
        // Comes first since it triggers onCreate on the first call; tvTitle, tvBtn and webContent
        // are null before that.
        super.show();
        tvTitle.setText(title);// 题目
        tvBtn.setText(btnText);
        if (!TextUtils.isEmpty(contentText)) {
            MyFunction myFunction = new MyFunction();
            // The template is read from assets again on every show() that has content, through a
            // freshly created MyFunction.
            String template = myFunction.getAsset(mContext, "Doc/Notice1Show.html");
            // String.replace swaps every occurrence of the marker, so a template holding
            // <!--Content--> twice would show the content twice.
            String html = template.replace("<!--Content-->",contentText);
            // Using the API URL as base lets relative links and images in the content resolve
            // against it; a null MIME type makes WebView treat the data as text/html.
            webContent.loadDataWithBaseURL(new UrlUnit().getApiUrl(), html, null, "UTF-8", null);
        } else {
            // Null or empty content hides the web view completely, so the dialog shrinks to title
            // and button.
            webContent.setVisibility(View.GONE);
        }
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // 81% of screen width, truncated: a 1080 px screen gives 874 px. Height -2 is
        // WRAP_CONTENT.
        attr.width = (int) (ScreenUtils.getScreenWidth() * 0.81);
        attr.height = -2;
        getWindow().setAttributes(attr);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_btn:
                    if (listener != null) {
                        listener.onClickButton();
                    }
                    break;
            }
            // Closes the dialog after the click whether or not a listener is set.
            dismiss();
        }
    };

    public interface OnButtonClickListener {
        void onClickButton();
    }

    public static class Builder {
        private final Notice1Dialog dialog;

        public Builder(Context mContext) {
            dialog = new Notice1Dialog(mContext);
        }

        public Notice1Dialog.Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Notice1Dialog.Builder setBtnText(String btn) {
            dialog.btnText = btn;
            return this;
        }

        public Notice1Dialog.Builder setContentText(String content) {
            dialog.contentText = content;
            return this;
        }

        public Notice1Dialog.Builder setListener(Notice1Dialog.OnButtonClickListener listener) {
            dialog.listener = listener;
            return this;
        }

        public Notice1Dialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        /**
         * Stored in a field that only onCreate reads, so it has to be set before the first show().
         */
        public Notice1Dialog.Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
