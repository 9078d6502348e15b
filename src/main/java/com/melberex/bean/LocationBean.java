/*
 * Copies latitude, longitude, city, address and area code from an AMapLocation when built. There
 * are no setters, so a new fix needs a new LocationBean.
 */
package com.melberex.bean;

import com.amap.api.location.AMapLocation;

/**
 * 一次定位结果
 */
public class LocationBean {
    private double latitude;
    private double longitude;
    private String city;
    private String address;
    private String adCode;

    /**
     * Values are read once; the bean keeps no reference to the AMapLocation it was given.
     */
    public LocationBean(AMapLocation location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        city = location.getCity();
        address = location.getAddress();
        adCode = location.getAdCode();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
