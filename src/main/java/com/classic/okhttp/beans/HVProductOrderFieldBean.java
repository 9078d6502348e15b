/*
 * One product line in an order, with its type, names, unit price, quantity and a raw int state.
 * getOrderState converts that state through ApiEnums.OrderStatus.fromCode on each call.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

/**
 * 订单里的商品：品项、单价、数量和状态（ApiEnums.OrderStatus 的 code）
 */
public class HVProductOrderFieldBean implements Serializable {

    public String productTypeId;
    public String productName;
    public String productTypeName;
    /**
     * Unit price, and nothing here multiplies it by number.
     */
    public double price;
    public int number;
    public int orderState;

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public ApiEnums.OrderStatus getOrderState() {
        return ApiEnums.OrderStatus.fromCode(orderState);
    }
}
