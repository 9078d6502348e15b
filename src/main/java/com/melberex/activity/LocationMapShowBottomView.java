/*
 * On click, opens a MapNavigationDialog with the bottom-to-top animation style. The activity's
 * latitude and longitude are passed as strings made by String.valueOf, so a double such as 31.2
 * arrives as "31.2".
 */
package com.melberex.activity;

import android.view.View;

import com.melberex.R;
import com.melberex.view.bottomview.MapNavigationDialog;

class LocationMapShowBottomView implements View.OnClickListener {
    final LocationMapActivity activity;

    LocationMapShowBottomView(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapNavigationDialog mMapNavigationDialog = new MapNavigationDialog(this.activity.context, R.style.BottomToTopAnim, String.valueOf(this.activity.latitude), String.valueOf(this.activity.longitude));
        mMapNavigationDialog.show();
    }
}
