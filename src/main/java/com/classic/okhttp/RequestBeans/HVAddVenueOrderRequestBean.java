/*
 * One booked venue slot with its item id, int start and end times, and price. Each setter only
 * assigns its public field, so the same values can also be set directly.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

/**
 * 场地订单中的一个场次
 */
public class HVAddVenueOrderRequestBean implements Serializable {

    public String itemId;
    public int itemStartTime;
    public int itemEndTime;
    public double price;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemStartTime(int itemStartTime) {
        this.itemStartTime = itemStartTime;
    }

    public void setItemEndTime(int itemEndTime) {
        this.itemEndTime = itemEndTime;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
