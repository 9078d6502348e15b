package com.melberex.activity;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;
import com.melberex.bean.LocationBean;
import com.melberex.helper.LocationFormatter;
import com.melberex.helper.SessionManager;

/**
 * One-shot location fix for the welcome screen. Locating is stopped after the first callback,
 * whatever its outcome.
 */
class WelcomeLocationListener implements AMapLocationListener {
    final WelcomActivity activity;

    WelcomeLocationListener(WelcomActivity welcomActivity) {
        this.activity = welcomActivity;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only error code 0 counts as a fix. Any other code is logged, and the previous
            // locationBean stays.
            if (amapLocation.getErrorCode() == 0) {
                this.activity.locationBean = new LocationBean(amapLocation);
                Logger.i(LocationFormatter.describeLocation(amapLocation), new Object[0]);
                // The same LocationBean is stored in the session and copied into locationInfo
                // field by field.
                SessionManager.getInstance().setLocation(this.activity.locationBean);
                this.activity.locationInfo.location = this.activity.locationBean;
                this.activity.locationInfo.latitude = this.activity.locationBean.getLatitude();
                this.activity.locationInfo.longitude = this.activity.locationBean.getLongitude();
                this.activity.locationInfo.setAddress(this.activity.locationBean.getAddress());
                this.activity.locationInfo.setAdCode(this.activity.locationBean.getAdCode());
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
        // This runs for null and error results too, so there are no further callbacks.
        this.activity.destroyLocation();
    }
}
