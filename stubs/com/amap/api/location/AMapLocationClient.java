// Stand-in for the AMap location SDK (com.amap.api.location): a location device that reports the
// position in the settings location.* (standin.StandInSettings), once per startLocation, to its
// listener on the main looper. Without location.latitude/longitude the fix fails (error code 12).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.StandInSettings;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption locationOption) {
        option = locationOption;
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    /**
     * Posts one report per call, unlike AMapLocationClient, which with its default options keeps
     * locating at the set interval until stopLocation; here setInterval and setOnceLocation change
     * nothing.
     */
    public void startLocation() {
        mainHandler.post(report);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String latitude = StandInSettings.get("location.latitude");
        String longitude = StandInSettings.get("location.longitude");
        if (latitude == null || longitude == null) {
            location.errorCode = 12;
            location.errorInfo = "no position in location.latitude / location.longitude";
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        if (option.needAddress) {
            location.province = StandInSettings.get("location.province");
            location.city = StandInSettings.get("location.city");
            location.district = StandInSettings.get("location.district");
            location.adCode = StandInSettings.get("location.adCode");
            location.address = StandInSettings.get("location.address");
        }
        return location;
    }
}
