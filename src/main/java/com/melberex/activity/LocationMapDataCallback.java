/*
 * Receives the venue list for the map screen. Every outcome dismisses the loading dialog and
 * animates the camera to the activity's center at zoom level 13. Only a non-empty success first
 * adds the venues to venueMapManager, together with projectId, and marks those near the center.
 */
package com.melberex.activity;

import com.amap.api.maps.CameraUpdateFactory;
import com.classic.okhttp.beans.HVVenueMapBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import util.StringUtils;

class LocationMapDataCallback extends JsonCallback<ArrayList<HVVenueMapBean>> {
    final LocationMapActivity activity;

    LocationMapDataCallback(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<HVVenueMapBean> response, String id) {
        this.activity.loadingDialog.dismiss();
        // A null or empty list skips the venue step, but the camera still moves to the center
        // below.
        if (!StringUtils.isEmpty(response)) {
            this.activity.venueMapManager.addVenues(response, this.activity.projectId);
            this.activity.venueMapManager.markNearby(this.activity.center);
        }
        // Runs after the markers are placed, so the camera settles on a map that already shows
        // them.
        this.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.activity.center, 13.0f));
    }

    @Override
    public void onError(int responseCode, ArrayList<HVVenueMapBean> respString, String errorMsg) {
        this.activity.loadingDialog.dismiss();
        this.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.activity.center, 13.0f));
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.loadingDialog.dismiss();
        this.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.activity.center, 13.0f));
    }
}
