/*
 * Carries the reply to creating an order: the new order id, or the id and type code of an unpaid
 * order already in progress, plus a list of failed item ids.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.stubs.AddOrderBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 创建订单返回
 */
public class HVAddOrderBean extends AddOrderBeanBase implements Serializable {

    public String orderId;    //订单id

    /**
     * 有正在进行中的订单
     */
    public String notPayOrderId;    //正在进行中的ID
    /**
     * Stored as the raw int code; getNotPayOrderType turns it into an enum.
     */
    public int notPayOrderType; //正在进行中的订单类型，ApiEnums.TargetType

    public ArrayList<String> failedItemIdList;


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setNotPayOrderId(String notPayOrderId) {
        this.notPayOrderId = notPayOrderId;
    }

    public String getNotPayOrderId() {
        return notPayOrderId;
    }

    public void setNotPayOrderType(int notPayOrderType) {
        this.notPayOrderType = notPayOrderType;
    }

    /**
     * The setter takes an int but the getter returns ApiEnums.TargetType, so the mapping lives
     * entirely in fromCode.
     */
    public ApiEnums.TargetType getNotPayOrderType() {
        return ApiEnums.TargetType.fromCode(notPayOrderType);
    }

    public void setFailedItemIdList(ArrayList<String> failedItemIdList) {
        this.failedItemIdList = failedItemIdList;
    }

    public ArrayList<String> getFailedItemIdList() {
        return failedItemIdList;
    }

}
