/*
 * Coupon applied to an order. couponUserId is a boxed Integer, so it stays null unless set, and
 * unboxing it then throws.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 订单使用的优惠券
 */
public class HVOrderCardBean implements Serializable {

    public Integer couponUserId; // 用户持有优惠券id
    public String couponName;
    public double couponMoney; // 优惠金额

    public Integer getCouponUserId() {
        return couponUserId;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getCouponMoney() {
        return couponMoney;
    }
}
