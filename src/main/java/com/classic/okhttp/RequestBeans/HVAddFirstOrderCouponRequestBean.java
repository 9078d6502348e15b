/*
 * Carries the venue id for a request, as one public field with a plain getter and setter.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

public class HVAddFirstOrderCouponRequestBean implements Serializable {

    /**
     * 场馆id
     */
    public String venueId;

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }
}
