/*
 * Carries an order id with the coupon data to apply to it: a user-coupon number, a coupon id and
 * an amount. Plain getters and setters wrap the public fields.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

/**
 * 更新订单优惠券信息
 */
public class HVUpdateOrderCouponInfoRequestBean implements Serializable {

    public String orderId;
    /**
     * This and money are boxed types, so they stay null until set instead of defaulting to zero.
     */
    public Integer couponUserId;
    public String couponId;
    public Double money;


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCouponUserId(Integer couponUserId) {
        this.couponUserId = couponUserId;
    }

    public Integer getCouponUserId() {
        return couponUserId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getMoney() {
        return money;
    }
}
