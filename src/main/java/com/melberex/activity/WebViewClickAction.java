/*
 * Forwards clicks bound by WebViewActivity_ViewBinding to WebViewActivity.onViewClicked(). Repeat
 * taps are first filtered by DebouncingOnClickListener.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickAction extends DebouncingOnClickListener {
    final WebViewActivity_ViewBinding binding;
    final WebViewActivity activity;

    WebViewClickAction(WebViewActivity_ViewBinding webViewActivity_ViewBinding, WebViewActivity webViewActivity) {
        this.binding = webViewActivity_ViewBinding;
        this.activity = webViewActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onViewClicked();
    }
}
