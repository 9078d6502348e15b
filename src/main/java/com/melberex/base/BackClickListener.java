/*
 * Click listener for a title bar back button that forwards every click to the activity's
 * onBackPressed.
 */
package com.melberex.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
