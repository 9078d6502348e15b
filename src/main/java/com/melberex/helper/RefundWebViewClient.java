/*
 * Web view client for a page that shows refund rules. Once a page finishes loading, and only when
 * refunds are enabled, it turns each refund config into a rule with a ratio and a formatted due
 * time. It then hands that list to the page's script.
 */
package com.melberex.helper;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.classic.okhttp.beans.HVRefundConfigBean;
import com.google.gson.Gson;
import com.melberex.bean.RevertRuleBean;

import java.util.ArrayList;
import java.util.List;

class RefundWebViewClient extends WebViewClient {
    final boolean refundEnabled;
    final ArrayList refundConfigs;
    final WebView webView;
    final  WebViewLoader loader;

    RefundWebViewClient(WebViewLoader loader, boolean refundEnabled, ArrayList refundConfigs, WebView webView) {
        this.loader = loader;
        this.refundEnabled = refundEnabled;
        this.refundConfigs = refundConfigs;
        this.webView = webView;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //在网页显示 关于退款,
        if (refundEnabled) {
            List<RevertRuleBean> list = new ArrayList<>();
            for (HVRefundConfigBean config : (ArrayList<HVRefundConfigBean>)refundConfigs) {
                RevertRuleBean bean = new RevertRuleBean();
                String str = OrderHelper.formatDueTime(config.getDueTime());
                // The ratio gets a percent sign, so 80 becomes "80%".
                bean.setRatio(config.getRatio() + "%");
                bean.setTime(str);
                list.add(bean);
            }
            String json = new Gson().toJson(list);
            // The Gson JSON array is passed as the argument of the page function moneyBack, so the
            // page must define that function.
            webView.loadUrl("javascript:moneyBack(" + json + ")");
        }
    }
}
