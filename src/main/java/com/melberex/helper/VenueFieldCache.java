/*
 * Caches a venue's field list so later code can look up a field's display name by its ID.
 * setVenueFields must be called before getVenueFieldName, which iterates the stored list.
 */
package com.melberex.helper;

import com.classic.okhttp.beans.HVVenueFieldBean;

import java.util.List;

public class VenueFieldCache {
    private static VenueFieldCache instance = null;
    private List<HVVenueFieldBean> venueFields;

    private VenueFieldCache() {
    }

    public static VenueFieldCache getInstance() {
        if (instance == null) {
            instance = new VenueFieldCache();
        }
        return instance;
    }

    /**
     * Scans the whole list and keeps the last match, returning an empty string when no ID matches.
     * The equals call is made on each bean's ID, so a bean with a null ID throws.
     */
    public String getVenueFieldName(String venueFieldId) {
        String venueFieldName = "";
        for (HVVenueFieldBean hiVenueFieldBean : venueFields) {
            venueFieldName = (hiVenueFieldBean.getVenueFieldId().equals(venueFieldId)) ? hiVenueFieldBean.getVenueFieldName() : venueFieldName;
        }
        return venueFieldName;
    }

    public void setVenueFields(List<HVVenueFieldBean> venueFields) {
        this.venueFields = venueFields;
    }
}
