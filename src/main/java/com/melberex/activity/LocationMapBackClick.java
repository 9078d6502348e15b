/*
 * A click listener that treats a tap like the system back action by calling the map activity's
 * onBackPressed.
 */
package com.melberex.activity;

import android.view.View;

class LocationMapBackClick implements View.OnClickListener {
    final LocationMapActivity activity;

    LocationMapBackClick(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
