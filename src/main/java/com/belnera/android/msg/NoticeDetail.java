/*
 * Shows one notice inside a WebView and marks it read. onActivityCreated parses the "Message"
 * argument, a JSON string, into rowMessage, configures the WebView and tags it 0. The first
 * onResume sees tag 0, fills an HTML template from assets with the notice's fields, loads it and
 * sets the tag to 1, so later resumes do not reload. Rendering also sends a read request and posts
 * an unread-count change when the notice is unread. openByLinkUrl replaces rowMessage from link
 * data when that data carries a "Message".
 */
package com.belnera.android.msg;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.MyWebView;
import com.belnera.android.nim.event.UnReadEvent;
import com.belnera.android.utils.UrlUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NoticeDetail extends MyFragment {

    static final String TAG = "NoticeDetail";

    /**
     * Assigned in onActivityCreated; onResume and onPause dereference it, so they rely on that
     * method having run first.
     */
    private MyWebView webView = null;
    /**
     * Holds the notice fields read by showArticle and loadNoticeRead: Title, CreateTime, Content,
     * Status, IsRead and ID.
     */
    private ContentValues rowMessage = new ContentValues();
    public String fileName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.notice_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // On a first start the fields are reset; otherwise they keep their earlier values, though
        // a "Message" argument below still overwrites rowMessage.
        if (isFirstStart) {
            this.rowMessage = new ContentValues();
            this.fileName = "";
        }

        this.loadPageTitle();
        this.setNavigationBackButton();

        Bundle requestData = this.getArguments();
        if (requestData != null && requestData.containsKey("Message")) {
            this.rowMessage = myFunc.jsonObjectToContentValues(requestData.getString("Message"));
        }

        webView = (MyWebView) findViewById(R.id.WebView);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setZoomControlHidden();
        // Every navigation the page attempts is cancelled by returning true and handed to
        // openLinkUrl, so links in the notice content never load inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLinkUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Tag 0 marks the content as not yet rendered. onResume compares the tag through toString,
        // so the boxed Integer 0 matches "0".
        webView.setTag(0);
    }//onActivityCreated

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after creation renders the page; switching the tag to 1 keeps a
        // return from another screen from reloading the page or resending the read request.
        if (webView.getTag().toString().equals("0")) {
            this.loadPageTitle();
            this.loadArticle();
            webView.setTag(1);
        }
        webView.onResume();
    }//onResume

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }//onPause

    public void loadPageTitle() {
        this.setNavigationTitle(getString(R.string.notice_list));
    }//loadPageTitle

    public void loadArticle() {
        this.showArticle();
    }// loadArticle

    public void showArticle() {
        try {
            //文章详情
            String docHtml = myFunc.getAsset(myContext, "Doc/NoticeDetail.html");
            // Example: with screenWidth 1080 the placeholder becomes "1026.0", because
            // String.valueOf formats the double product.
            docHtml = docHtml.replace("<!--MaxImageWidth-->", String.valueOf(MyFunction.screenWidth * 0.95));
            // Title is HTML-escaped, but Content below is inserted unescaped, so markup in Content
            // renders as HTML.
            docHtml = docHtml.replace("<!--Title-->", TextUtils.htmlEncode(rowMessage.getAsString("Title")));
            docHtml = docHtml.replace("<!--CreateTime-->", myFunc.timeStampToTime(rowMessage.getAsLong("CreateTime")));
            docHtml = docHtml.replace("<!--Content-->", rowMessage.getAsString("Content"));
            // Using the API URL as base lets relative links and images in the content resolve
            // against that server; a null MIME type makes WebView treat the data as text/html.
            webView.loadDataWithBaseURL(new UrlUnit().getApiUrl(), docHtml, null, "UTF-8", null);

            //加载已读
            this.loadNoticeRead();
        } catch (Exception e) {
        }
    }//showArticle

    public void loadNoticeRead() {
        // Comparing with "1".equals keeps a missing IsRead from throwing and treats it as unread.
        if (rowMessage.getAsInteger("Status") == 1 && !"1".equals(rowMessage.getAsString("IsRead"))) {
            // Sets the refresh flag on fromFragment. NoticeList checks this flag on back-stack
            // changes and reloads page 1 when it is set.
            fromFragment.isNeedToRefresh = true;
            //同步未读消息数
            EventBus.getDefault().post(new UnReadEvent(-1, 2));

            //发送请求
            ContentValues postData = new ContentValues();
            postData.put("ScriptPath", "notice/read");
            postData.put("NoticeID", rowMessage.getAsString("ID"));
            // No callback name is passed, so the response is not handled here, and rowMessage
            // itself is not updated to read.
            apiRequest.post(postData, null);
        }
    }//loadNoticeRead

    @Override
    public void openByLinkUrl(JSONObject dataInfo) {
        super.openByLinkUrl(dataInfo);
        try {
            // A missing "Message" leaves rowMessage unchanged; parse errors are only logged.
            if (dataInfo.has("Message")) {
                rowMessage = myFunc.jsonObjectToContentValues(dataInfo.getString("Message"));
            }
        } catch (Exception e) {
            Log.e(TAG, "openByLinkUrl: ", e);
        }
    }
}
