/*
 * Skip button on the welcome screen. It opens MainActivity with the flag set to true.
 */
package com.melberex.activity;

import android.view.View;

class WelcomeSkipListener implements View.OnClickListener {
    final WelcomActivity activity;

    WelcomeSkipListener(WelcomActivity welcomActivity) {
        this.activity = welcomActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openActivity(MainActivity.class, true);
    }
}
