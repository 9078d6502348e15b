/*
 * A venue placed on the map, with its id, name, short address and coordinates. Longitude and
 * latitude are boxed Doubles, null until set, so unboxing them unchecked throws.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 地图上的场馆
 */
public class HVVenueMapBean implements Serializable {

    public String venueId;
    public String venueName;
    public String shortAddress;
    public Double longitude;
    public Double latitude;

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }
}
