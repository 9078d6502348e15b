/*
 * Handles the update dialog's positive button. It opens the version bean's url in an ACTION_VIEW
 * intent, or a fixed fallback page when the url is empty. The intent is launched on MainActivity,
 * reached through the callback that created this listener.
 */
package com.melberex.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.classic.okhttp.beans.HVVersionBean;

import util.StringUtils;

class MainUpdateClickListener implements View.OnClickListener {
    final HVVersionBean bean;
    final MainVersionCallback adapter;

    MainUpdateClickListener(MainVersionCallback callback, HVVersionBean bean) {
        this.adapter = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Uri uri;
        // The fixed page is used only when the bean's url is empty; isNotEmpty returns a Boolean
        // that is unboxed here.
        if (StringUtils.isNotEmpty(this.bean.getUrl()).booleanValue()) {
            uri = Uri.parse(this.bean.getUrl());
        } else {
            uri = Uri.parse("https://pic.photohost.example//f66f6352b26c4bc19189e5ac1c34981c.html");
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The field holds the MainVersionCallback, whose activity field is the MainActivity that
        // shows the dialog.
        this.adapter.activity.openIntent(intent, false);
    }
}
