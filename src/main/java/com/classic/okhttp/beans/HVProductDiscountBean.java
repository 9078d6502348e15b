/*
 * Describes one discount shown for a product: an id, a description and an icon, all as strings
 * with plain setters and getters.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.ProductDiscountBeanBase;

import java.io.Serializable;

/**
 * 商品详情优惠数据
 */

public class HVProductDiscountBean extends ProductDiscountBeanBase implements Serializable {

    /**
     * 折扣id
     */
    public String discountId;

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountId() {
        return discountId;
    }

    /**
     * 折扣描述
     */
    public String discountContent;

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    /**
     * 折扣图标
     */
    public String discountIcon;

    /**
     * Kept as a string exactly as received; nothing here loads or checks it.
     */
    public void setDiscountIcon(String discountIcon) {
        this.discountIcon = discountIcon;
    }

    public String getDiscountIcon() {
        return discountIcon;
    }

}
