/*
 * Opens WebViewActivity for the protocol page. The page title is the text of the tapped view and
 * the address is AppConfig.PROTOCOL_URL.
 */
package com.melberex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.classic.okhttp.AppConfig;

class CodeLoginProtocolClickListener implements View.OnClickListener {
    final CodeLoginActivity activity;

    CodeLoginProtocolClickListener(CodeLoginActivity codeLoginActivity) {
        this.activity = codeLoginActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, WebViewActivity.class);
        // The cast requires the listener to be attached to a TextView; any other view type throws
        // ClassCastException.
        intent.putExtra("title", ((TextView) v).getText());
        intent.putExtra("url", AppConfig.PROTOCOL_URL);
        this.activity.openIntent(intent, false);
    }
}
