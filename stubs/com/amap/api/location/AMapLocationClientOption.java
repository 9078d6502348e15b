// Stand-in for the AMap location SDK (com.amap.api.location): the options of a location client.
// This device answers at once from its settings, so only needAddress changes what it reports; the
// other setters are accepted and have nothing to steer.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    boolean needAddress = true;

    public static void setLocationProtocol(AMapLocationProtocol locationProtocol) {
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean first) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    public AMapLocationClientOption setInterval(long millis) {
        return this;
    }

    public void setHttpTimeOut(long millis) {
    }
}
