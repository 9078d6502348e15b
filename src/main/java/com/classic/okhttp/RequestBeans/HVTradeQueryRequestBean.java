/*
 * Holds an order id and a payment-channel code for a trade status query. getPayWay converts the
 * stored int through ApiEnums.PayChannel.fromCode on each call.
 */
package com.classic.okhttp.RequestBeans;

import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

/**
 * 交易状态查询
 */
public class HVTradeQueryRequestBean implements Serializable {

    public String orderId;
    public int payWay;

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
}
