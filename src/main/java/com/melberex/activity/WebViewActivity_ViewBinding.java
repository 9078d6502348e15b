/*
 * Binds WebViewActivity's progress bar, web view and title fields to views in the given source and
 * wires tv_right to a WebViewClickAction; unbind clears the fields and detaches that listener.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    private View rightView;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.wbWebview = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'wbWebview'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is kept so unbind can remove its listener; a missing id fails with a message
        // naming onViewClicked.
        rightView = Utils.findRequiredView(source,R.id.tv_right, "method 'onViewClicked'" );
        rightView.setOnClickListener(new WebViewClickAction(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBar = null;
        target.wbWebview = null;
        target.mTvTitle = null;

        // The click listener is detached before the view reference is dropped, so the view stops
        // calling into the released binding.
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}
