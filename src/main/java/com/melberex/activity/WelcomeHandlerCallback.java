/*
 * Handler callback for the welcome screen. On any message it opens MainActivity, finishes the
 * welcome activity and plays a slide-left transition.
 */
package com.melberex.activity;

import android.os.Handler;
import android.os.Message;

import com.melberex.R;

class WelcomeHandlerCallback implements Handler.Callback {
    final WelcomActivity activity;

    WelcomeHandlerCallback(WelcomActivity welcomActivity) {
        this.activity = welcomActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        this.activity.openActivity(MainActivity.class, false);
        this.activity.finish();
        // Must follow finish() to replace the default exit animation for this transition.
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Returning false lets the Handler also run its own handleMessage after this one.
        return false;
    }
}
