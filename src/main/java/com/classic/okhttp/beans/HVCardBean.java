/*
 * Holds one coupon as the API describes it: ids, name, threshold and discount amounts, validity
 * times, flags, and the venues, products and category ids it is restricted to. The type, scope and
 * status values are stored as raw int codes and handed out as ApiEnums values by their getters,
 * through fromCode. The nested venue and product beans are also Serializable, so a whole card can
 * be serialized with its lists. Every field is public as well as wrapped by an accessor.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.stubs.CardBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠券
 */
public class HVCardBean extends CardBeanBase implements Serializable {

    /**
     * An Integer rather than an int, so a missing value stays null instead of becoming 0.
     */
    public Integer couponUserId;

    public void setCouponUserId(Integer couponUserId) {
        this.couponUserId = couponUserId;
    }

    public Integer getCouponUserId() {
        return couponUserId;
    }

    /**
     * 优惠券id
     */
    public String couponId;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * 优惠券名称
     */
    public String couponName;

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * 满足使用优惠券的条件
     */
    public double condition;

    /**
     * The spend threshold and the amount taken off are plain doubles, and nothing here relates one
     * to the other.
     */
    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getCondition() {
        return condition;
    }

    /**
     * 减免的金额
     */
    public double money;

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }

    /**
     * 优惠券开始时间
     */
    public int startTime;

    /**
     * Start and end times are kept as ints with no conversion or range check.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * 优惠券到期时间
     */
    public int endTime;

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * 优惠券描述
     */
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * 卡券类型：DiscountType
     */
    public int couponType;

    /**
     * Takes the raw code; getCouponType returns ApiEnums.DiscountType instead, so the public field
     * is the only way to read the number back.
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public ApiEnums.DiscountType getCouponType() {
        return ApiEnums.DiscountType.fromCode(couponType);
    }

    /**
     * 优惠券使用范围：AppointScope
     */
    public int range;

    public void setRange(int range) {
        this.range = range;
    }

    /**
     * Converted through ApiEnums.AppointScope.fromCode on each call; the stored int is never
     * changed.
     */
    public ApiEnums.AppointScope getRange() {
        return ApiEnums.AppointScope.fromCode(range);
    }

    /**
     * 指定场馆
     */
    public ArrayList<HVCardVenuesBean> couponVenues;

    public void setCouponVenues(ArrayList<HVCardVenuesBean> couponVenues) {
        this.couponVenues = couponVenues;
    }

    public ArrayList<HVCardVenuesBean> getCouponVenues() {
        return couponVenues;
    }

    /**
     * 指定商品
     */
    public ArrayList<HVCardProductsBean> couponProducts;

    public void setCouponProducts(ArrayList<HVCardProductsBean> couponProducts) {
        this.couponProducts = couponProducts;
    }

    public ArrayList<HVCardProductsBean> getCouponProducts() {
        return couponProducts;
    }

    /**
     * 优惠券是否可用
     */
    public boolean available;

    /**
     * available, isUseAble and isSelcted are three independent booleans, and no code here keeps
     * them in step.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean getAvailable() {
        return available;
    }

    /**
     * 指定的类型
     */
    public ArrayList<String> categoryIdList;

    public void setCategoryIdList(ArrayList<String> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public ArrayList<String> getCategoryIdList() {
        return categoryIdList;
    }

    /**
     * 是否专属优惠券
     */
    public boolean exclusive;

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean getExclusive() {
        return exclusive;
    }

    /**
     * 卡券说明
     */
    public String couponDescription;

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    /**
     * 随机码
     */
    public String couponCode;

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 预定场馆优惠的金额
     */
    public double reduceAmount;

    /**
     * A separate double from money, and nothing here derives one from the other.
     */
    public void setReduceAmount(double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public double getReduceAmount() {
        return reduceAmount;
    }

    /**
     * 是否已选中
     */
    public boolean isSelcted;

    public void setIsSelcted(boolean isSelcted) {
        this.isSelcted = isSelcted;
    }

    public boolean getIsSelcted() {
        return isSelcted;
    }

    /**
     * 是否可用
     */
    public boolean isUseAble;

    public void setIsUseAble(boolean isUseAble) {
        this.isUseAble = isUseAble;
    }

    public boolean getIsUseAble() {
        return isUseAble;
    }

    public boolean isHaveHistory;

    public void setIsHaveHistory(boolean isHaveHistory) {
        this.isHaveHistory = isHaveHistory;
    }

    public boolean getIsHaveHistory() {
        return isHaveHistory;
    }

    /**
     * 优惠券状态：CouponStatus
     */
    public int isWork;

    /**
     * Takes the raw status code, while getIsWork below returns ApiEnums.CouponStatus.
     */
    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    public ApiEnums.CouponStatus getIsWork() {
        return ApiEnums.CouponStatus.fromCode(isWork);
    }
}
