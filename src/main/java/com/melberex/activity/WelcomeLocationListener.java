/*
 * Takes one AMap location fix for the welcome screen. On success, an error code of 0, it wraps the
 * fix in a LocationBean, logs it and stores it in SessionManager. It also copies the bean and its
 * coordinates, address and area code onto the activity's city manager. Failures are logged with
 * their code and text, and location is shut down after any callback.
 */
package com.melberex.activity;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;
import com.melberex.bean.LocationBean;
import com.melberex.helper.LocationFormatter;
import com.melberex.helper.SessionManager;

class WelcomeLocationListener implements AMapLocationListener {
    final WelcomActivity activity;

    WelcomeLocationListener(WelcomActivity welcomActivity) {
        this.activity = welcomActivity;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location skips both branches, but destroyLocation below still runs, so no further
        // updates arrive.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                this.activity.location = new LocationBean(amapLocation);
                Logger.i(LocationFormatter.describeLocation(amapLocation));
                SessionManager.getInstance().setLocation(this.activity.location);
                this.activity.cityManager.location = this.activity.location;
                this.activity.cityManager.latitude = this.activity.location.getLatitude();
                this.activity.cityManager.longitude = this.activity.location.getLongitude();
                this.activity.cityManager.setAddress(this.activity.location.getAddress());
                this.activity.cityManager.setAdCode(this.activity.location.getAdCode());
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
        // Runs whatever the outcome, so the listener handles exactly one location callback.
        this.activity.destroyLocation();
    }
}
