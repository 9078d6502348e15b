/*
 * Holds what a product home page shows: a carousel list of HVHomePageItemBean entries and a list
 * of HVDiscountProductBean entries.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.ProductHomePageBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * CNAME: 商品首页
 */
public class HVProductHomePageBean extends ProductHomePageBeanBase implements Serializable {

    /**
     * 首页轮播
     */
    public ArrayList<HVHomePageItemBean> homePageUrl;

    /**
     * Despite the name, the list holds HVHomePageItemBean objects rather than URL strings.
     */
    public void setHomePageUrl(ArrayList<HVHomePageItemBean> homePageUrl) {
        this.homePageUrl = homePageUrl;
    }

    public ArrayList<HVHomePageItemBean> getHomePageUrl() {
        return homePageUrl;
    }

    /**
     * 特价商品
     */
    public ArrayList<HVDiscountProductBean> discountProduct;

    public void setDiscountProduct(ArrayList<HVDiscountProductBean> discountProduct) {
        this.discountProduct = discountProduct;
    }

    public ArrayList<HVDiscountProductBean> getDiscountProduct() {
        return discountProduct;
    }

}
