/*
 * Opens WebViewActivity for the protocol page. The text of the clicked view becomes the "title"
 * extra and AppConfig.PROTOCOL_URL becomes "url".
 */
package com.melberex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.classic.okhttp.AppConfig;

class LoginWebLinkClick implements View.OnClickListener {
    final LoginActivity activity;

    LoginWebLinkClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, WebViewActivity.class);
        // The cast requires this listener to be set on a TextView; any other view type throws
        // ClassCastException.
        intent.putExtra("title", ((TextView) v).getText());
        intent.putExtra("url", AppConfig.PROTOCOL_URL);
        this.activity.openIntent(intent, false);
    }
}
