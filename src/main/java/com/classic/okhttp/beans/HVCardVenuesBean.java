/*
 * Names one venue a coupon is restricted to, together with the time windows in which it applies
 * there.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.CardVenuesBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 指定场馆
 */
public class HVCardVenuesBean extends CardVenuesBeanBase implements Serializable {

    /**
     * 指定场馆Id
     */
    public String venueId;

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }

    /**
     * 使用时间段
     */
    public ArrayList<HVCardWorkTimeBean> workTimes;

    /**
     * The list is stored by reference, so later changes to it show through the getter.
     */
    public void setWorkTimes(ArrayList<HVCardWorkTimeBean> workTimes) {
        this.workTimes = workTimes;
    }

    public ArrayList<HVCardWorkTimeBean> getWorkTimes() {
        return workTimes;
    }
}
