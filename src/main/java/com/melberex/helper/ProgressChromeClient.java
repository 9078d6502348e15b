/*
 * Drives a ProgressBar from a WebView's loading progress. At 100 the bar is hidden; otherwise it
 * shows the current value.
 */
package com.melberex.helper;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressChromeClient extends WebChromeClient {
    final ProgressBar progressBar;
    final  WebViewLoader loader;


    ProgressChromeClient(WebViewLoader loader, ProgressBar progressBar) {
        this.loader = loader;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setProgress(newProgress);
            // A new load after a finished one brings the bar back, since the earlier load left it
            // GONE.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

    }
}
