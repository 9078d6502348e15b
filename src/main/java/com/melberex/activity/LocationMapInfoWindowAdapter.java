/*
 * Supplies a custom info window for map markers. It inflates the layout once, caches it on the
 * activity, and reuses it for every marker after that, with the activity filling it per marker.
 */
package com.melberex.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.melberex.R;

class LocationMapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final LocationMapActivity activity;

    LocationMapInfoWindowAdapter(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker's window shares this one cached view, so fillInfoWindow must overwrite all
        // of its fields on each call.
        if (this.activity.rootView == null) {
            this.activity.rootView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.custom_info_window, null);
        }
        this.activity.fillInfoWindow(marker, this.activity.rootView);
        return this.activity.rootView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
