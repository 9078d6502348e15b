/*
 * Opens the phone dialer for a tapped number in a message row, using ACTION_DIAL so the number is
 * filled in but not called.
 */
package com.melberex.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import weight.multiactiontextview.ClickableAction;

class PhoneDialListener implements ClickableAction.OnActionClickListener {
    final MyMessageAdapter adapter;

    PhoneDialListener(MyMessageAdapter paramMyMessageAdapter) {
        this.adapter = paramMyMessageAdapter;
    }

    @Override
    public void onLinkClick(View widget, ClickableAction action) {
        // The number is cut from the widget's text using the span bounds MyMessageAdapter gave the
        // action.
        String phoneNum = ((TextView) widget).getText().toString().substring(action.getStart(), action.getEnd());
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNum));
        this.adapter.context.startActivity(intent);
    }
}
