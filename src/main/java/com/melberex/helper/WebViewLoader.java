/*
 * Configures a WebView and loads either a URL or raw HTML. loadPage enables JavaScript and DOM
 * storage and disables caching. It attaches a ProgressChromeClient driving the progress bar and a
 * RefundWebViewClient given the refund flag and configs. It also exposes a WebAppInterface to page
 * scripts as HvJsApi. The singleton holds only the application context.
 */
package com.melberex.helper;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.classic.okhttp.beans.HVRefundConfigBean;

import java.util.ArrayList;

import util.StringUtils;

public class WebViewLoader {
    private static WebViewLoader instance;
    private Context appContext;

    /**
     * new Handler() binds to the Looper of the thread that first creates the instance.
     */
    private Handler handler = new Handler();

    private WebViewLoader(Context context) {
        // The application context keeps the static instance from holding onto an Activity.
        this.appContext = context.getApplicationContext();
    }

    public static WebViewLoader getInstance(Context context) {
        if (instance == null) {
            instance = new WebViewLoader(context);
        }
        return instance;
    }

    public void loadPage(WebView webView, String url, ProgressBar progressBar,
                         boolean enableRefunds, ArrayList<HVRefundConfigBean> refundConfigs, String htmlText) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(this,progressBar));
        webView.setWebViewClient(new RefundWebViewClient(this,enableRefunds, refundConfigs,webView));
        // Page JavaScript reaches this interface object through the global name HvJsApi.
        webView.addJavascriptInterface(new WebAppInterface(appContext), "HvJsApi");

        // 没有网址但有网页内容时直接加载内容
        if (StringUtils.isEmpty(url) && !StringUtils.isEmpty(htmlText)) {
            webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

}
