/*
 * Everything shown about one product: names, venue and location, price range, validity, pictures,
 * discounts and flags. Getters return the fields as stored, and isCollection is the one field with
 * a setter.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品（课程）信息
 */
public class HVProductInfoBean implements Serializable {

    public String productId;
    public String productName;
    public String productUrl; // 封面图
    public String projectName; // 运动项目
    public String venueId;
    public String venueName;
    public String address;
    public String shortAddress;
    /**
     * Coordinates, distance and prices are boxed Doubles, so each is null until set, and unboxing
     * a null one throws.
     */
    public Double lng;
    public Double lat;
    public Double distance; // 距离（米）
    public Double minPrice;
    public Double maxPrice;
    public int validityEndTime; // 有效截止时间（秒）
    public String introduce;
    /**
     * The getters below return these lists themselves, so changes made through them alter this
     * bean.
     */
    public ArrayList<String> imageList;
    public ArrayList<HVProductDiscountBean> discount;
    public boolean onShelf; // 是否上架
    public boolean isRecommend;
    public boolean isCollection;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getAddress() {
        return address;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public int getValidityEndTime() {
        return validityEndTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public ArrayList<HVProductDiscountBean> getDiscount() {
        return discount;
    }

    public boolean getOnShelf() {
        return onShelf;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    /**
     * The only setter, so the collected state can change on a bean already loaded.
     */
    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean getIsCollection() {
        return isCollection;
    }
}
