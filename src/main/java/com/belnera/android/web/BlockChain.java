/*
 * Shows a web page inside a fragment and opens every link the page navigates to in a new instance
 * of the same fragment. onActivityCreated reads the optional pageName, pagePath and pageUrl
 * arguments and sets up the back button, the WebView, its page client and its progress client. The
 * first onResume then loads the page; the view's tag makes sure this happens only once. Page
 * titles flow from onPageFinished into pageName and the navigation title, and checkBack blanks the
 * WebView before closing the fragment.
 */
package com.belnera.android.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.UrlUnit;

import java.util.Objects;

public class BlockChain extends MyFragment {
    //进度条
    private ProgressBar 		progressBar 	= null;
    //链接
    private WebView             webView         = null;

    //出入参
    private String 				pageName		= "";
    /**
     * Appended to the API base URL in loadWebView, but only when pageUrl is empty.
     */
    private String 				pagePath		= "";
    /**
     * Full URL that, when non-empty, replaces the base-plus-path URL entirely; link taps pass only
     * this key to the child fragment.
     */
    private String 				pageUrl			= "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater
                .inflate(R.layout.block_chain,
                        container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载页面标题
        loadPageTitle();
        //设置Navigation返回键
        setNavigationBackButton();

        //覆写标题栏的返回按钮
        ImageButton PageLeftBtn   = (ImageButton) findViewById(R.id.PageLeftBtn);
        // The left title button goes through checkBack, so it blanks the page before closing, the
        // same path the system back key takes.
        PageLeftBtn.setVisibility(View.VISIBLE);
        PageLeftBtn.setOnClickListener(view -> checkBack());
        //初始化进度条
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //获取页面参数
        Bundle pageBundle       = getArguments();
        // Each key is optional, and an absent one keeps the empty default; a key that is present
        // with a null value makes requireNonNull throw.
        if(null != pageBundle) {
            if (pageBundle.containsKey("pageName")) {
                this.pageName = Objects.requireNonNull(pageBundle.getString("pageName"));
            }
            if (pageBundle.containsKey("pagePath")) {
                this.pagePath = Objects.requireNonNull(pageBundle.getString("pagePath"));
            }
            if (pageBundle.containsKey("pageUrl")) {
                this.pageUrl = Objects.requireNonNull(pageBundle.getString("pageUrl"));
            }
        }
        //初始化
        webView = (WebView) findViewById(R.id.WebView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //WebView设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // JavaScript, script-opened windows and DOM storage are enabled so scripted pages run;
        // text zoom 100 keeps page text at the page's own size.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        //页面跳转与加载处理
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                //重写URL
                String newUrl= url.replace("http://","https://");
                //传入参数
                Bundle bundle = new Bundle();
                bundle.putString("pageUrl", newUrl);
                //在新页面中打开
                startFragment(
                        new BlockChain(),
                        bundle,
                        1,
                        true
                );
                //禁止当前页面跳转
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Storing the title in pageName lets a later loadPageTitle show the loaded page's
                // title instead of the argument.
                String title    = view.getTitle();
                pageName        = title;
                //重置标题
                setNavigationTitle(title);
            }

            @Override
            public void onPageStarted(
                    WebView webView,
                    String url,
                    Bitmap icon) {
                super.onPageStarted(webView, url, icon);
            }

            @Override
            public void onReceivedError(
                    WebView view,
                    int errorCode,
                    String description,
                    String failingUrl) {
                super.onReceivedError(
                        view,
                        errorCode,
                        description,
                        failingUrl);
                // An empty document replaces the WebView's own error page, leaving a blank view.
                view.loadData("", "text/html",  "UTF-8");
            }
        });
        //加入进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view,
                                          int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any other value shows the bar at that level, so 37 shows
                // it at 37.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        //设置重载标记
        webView.setTag(0);
    }

    @Override
    public void onResume() {
        // onActivityCreated sets the tag to Integer 0, whose string form "0" matches here. After
        // the first load the tag becomes 1, so later resumes only resume the WebView and neither
        // reload the page nor reset the title.
        super.onResume();
        //0: 重置标题并且加载页面
        if(webView.getTag().toString().equals("0")){
            //重置标题
            loadPageTitle();
            //加载页面
            loadWebView();
            //设置WebView已加载
            webView.setTag(1);
        }
        // Passes the fragment's resume and pause on to the WebView so its processing follows the
        // fragment's visibility.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public boolean onBackPressed() {
        // The back key shares checkBack with the title button, so both blank the page and close
        // the fragment.
        checkBack();
        return false;
    }

    /**
     * 清空页面内容并关闭当前页面
     */
    public void checkBack() {
        // Loading an empty document against the API base URL drops the current page before
        // closeFragment runs.
        webView.loadDataWithBaseURL(
                new UrlUnit().getApiUrl(),
                "",
                null,
                "UTF-8",
                null);
        closeFragment();
    }

    /**
     * 加载页面标题
     */
    public void loadPageTitle() {
        setNavigationTitle(pageName);
    }

    /**
     * 加载页面
     */
    public void loadWebView() {
        // pageUrl takes priority: with pageUrl "" and pagePath "/x" the URL is the API base plus
        // "/x", while any non-empty pageUrl is loaded as given.
        String url  = new UrlUnit().getApiUrl() + pagePath;
        if (!pageUrl.equals("")) {
            url = pageUrl;
        }
        webView.loadUrl(url);
    }

}
