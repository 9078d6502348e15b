/*
 * Holds the product type id, count and total price for a product order, and each setter only
 * assigns its public field, with no checks.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

/**
 * 商品提交订单的请求数据：品项、数量和总价
 */
public class HVAddProductOrderListRequestBean implements Serializable {

    public String productTypeId;
    public int count;
    public double totalPrice;

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
