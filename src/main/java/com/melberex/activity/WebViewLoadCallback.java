/*
 * Reports the result of a request started from the web page back into it. Every path dismisses the
 * loading dialog and calls loadJsMethod with the stored key: true on success, false on error or
 * bad status. Only the error path also shows the server message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class WebViewLoadCallback extends JsonCallback<Object> {
    final WebViewActivity activity;
    /**
     * Identifies which script callback receives the result, so each request needs its own callback
     * instance.
     */
    final String loadKey;

    WebViewLoadCallback(WebViewActivity webViewActivity, String str) {
        this.activity = webViewActivity;
        this.loadKey = str;
    }

    @Override
    public void onSuccess(Object t, String message) {
        this.activity.loadingDialog.dismiss();
        this.activity.loadJsMethod(this.loadKey, true);
    }

    @Override
    public void onError(int statusCode, Object t, String errorMessage) {
        this.activity.loadingDialog.dismiss();
        this.activity.loadJsMethod(this.loadKey, false);
        AppLogger.show(this.activity.context, errorMessage);
    }

    @Override
    public void onStatusError(int statusCode) {
        this.activity.loadingDialog.dismiss();
        this.activity.loadJsMethod(this.loadKey, false);
    }
}
