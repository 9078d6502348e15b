// Stand-in for the AMap location SDK (com.amap.api.location): one position fix with its address;
// error code 0 means a fix, any other code a failure described by getErrorInfo.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String province;
    String city;
    String district;
    String adCode;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public int getLocationType() {
        return 0;
    }

    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return null;
    }
}
