/*
 * Holds the fields sent when asking for an order payment signature: an order id, payment channel
 * and target type as int codes, a nullable WAP flag and an openid. The two code fields are stored
 * as raw ints but read back as ApiEnums values, so their getters and setters use different types.
 */
package com.classic.okhttp.RequestBeans;

import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

/**
 * 请求下单签名
 */
public class HVSignRequestBean implements Serializable {

    public String orderId;
    public int payWay;         // 支付方式
    public int itemType;       // 付款目标
    /**
     * Boxed, so null is possible and differs from false.
     */
    public Boolean isWapPay;
    public String openid;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public ApiEnums.PayChannel getPayWay() {
        return ApiEnums.PayChannel.fromCode(payWay);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ApiEnums.TargetType getItemType() {
        return ApiEnums.TargetType.fromCode(itemType);
    }

    public void setIsWapPay(Boolean isWapPay) {
        this.isWapPay = isWapPay;
    }

    public Boolean getIsWapPay() {
        return isWapPay;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
