/*
 * Holds one discounted product for a list: its id, image address, name, venue address and two
 * prices. Every field is public and has a plain setter and getter, with no conversion or
 * validation.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.DiscountProductBeanBase;

import java.io.Serializable;

/**
 * CNAME: 首页特价商品
 */
public class HVDiscountProductBean extends DiscountProductBeanBase implements Serializable {

    /**
     * 商品id
     */
    public String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * 商品图片
     */
    public String productUrl;

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String productName;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * 商品场馆地址
     */
    public String address;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 原价
     */
    public double originalPrice;

    /**
     * The original price and the discount price are independent doubles, and nothing here checks
     * that the discount price is lower.
     */
    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * 折扣价
     **/
    public double discountPrice;

    /**
     * Stored exactly as given; no rounding or currency handling happens in this bean.
     */
    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }
}
