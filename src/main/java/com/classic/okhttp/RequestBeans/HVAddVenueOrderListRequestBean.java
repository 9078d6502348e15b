/*
 * Pairs a venue order's slots with their total. setOrder keeps the given list, not a copy, and
 * nothing checks totalPrice against the slot prices.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 场地提交订单的请求数据：所选场次和总价
 */
public class HVAddVenueOrderListRequestBean implements Serializable {

    public ArrayList<HVAddVenueOrderRequestBean> order;
    public double totalPrice;

    public void setOrder(ArrayList<HVAddVenueOrderRequestBean> order) {
        this.order = order;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
