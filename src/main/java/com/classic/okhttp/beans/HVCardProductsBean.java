/*
 * Pairs a product id with a venue id for one product that a coupon is restricted to.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.CardProductsBeanBase;

import java.io.Serializable;

/**
 * 指定商品
 */
public class HVCardProductsBean extends CardProductsBeanBase implements Serializable {

    public String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Stored independently of productId, with no check that the two belong together.
     */
    public String venueId;

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }
}
