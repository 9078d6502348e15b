/*
 * Holds one order's details: venue and project, field bookings or a product, the card used, times,
 * price, refund data and the coupons that can apply. State, source type and pay channel are stored
 * as int codes, and their getters return ApiEnums values through fromCode, so the setters and
 * getters of those three fields take and give different types. The nested beans travel with the
 * order when it is serialized.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.stubs.MyOrderInfoBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单信息
 */
public class HVMyOrderInfoBean extends MyOrderInfoBeanBase implements Serializable {

    /**
     * Like createTime and serverTS, this is a plain int with no unit conversion here.
     */
    public int payOverTime;

    public void setPayOverTime(int payOverTime) {
        this.payOverTime = payOverTime;
    }

    public int getPayOverTime() {
        return payOverTime;
    }

    /**
     * 场馆Id
     */
    public String venueId;

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }

    /**
     * 场馆名称
     */
    public String venueName;

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueName() {
        return venueName;
    }

    /**
     * 项目Id
     */
    public String projectId;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * 项目名称
     */
    public String projectName;

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * 场地订单信息
     */
    public ArrayList<HVVenueOrderFieldBean> orderField;

    /**
     * A list of HVVenueOrderFieldBean, whereas orderProduct is a single object; a caller can read
     * either one.
     */
    public void setOrderField(ArrayList<HVVenueOrderFieldBean> orderField) {
        this.orderField = orderField;
    }

    public ArrayList<HVVenueOrderFieldBean> getOrderField() {
        return orderField;
    }

    /**
     * 商品订单信息
     */
    public HVProductOrderFieldBean orderProduct;

    public void setOrderProduct(HVProductOrderFieldBean orderProduct) {
        this.orderProduct = orderProduct;
    }

    public HVProductOrderFieldBean getOrderProduct() {
        return orderProduct;
    }

    /**
     * 卡券信息
     */
    public HVOrderCardBean card;

    /**
     * Typed as HVOrderCardBean, unlike HVProductOrderInfoBean, which holds a full HVCardBean.
     */
    public void setCard(HVOrderCardBean card) {
        this.card = card;
    }

    public HVOrderCardBean getCard() {
        return card;
    }

    /**
     * 订单状态：OrderStatus
     */
    public int orderState;

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    /**
     * Maps the stored int on each call; the field keeps the raw code.
     */
    public ApiEnums.OrderStatus getOrderState() {
        return ApiEnums.OrderStatus.fromCode(orderState);
    }

    /**
     * 来自以下哪部分的订单：SourceType
     */
    public int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Converted through ApiEnums.SourceType.fromCode; setOrderType still takes the raw int.
     */
    public ApiEnums.SourceType getOrderType() {
        return ApiEnums.SourceType.fromCode(orderType);
    }

    /**
     * 订单Id
     */
    public String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * 场地Code
     */
    public String barCode;

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    /**
     * 创建订单的时间
     */
    public int createTime;

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    /**
     * 订单支付的方式：参考PayChannel
     */
    public int payWay;

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    /**
     * Returns ApiEnums.PayChannel for the stored int, so the numeric code can only be read through
     * the public field.
     */
    public ApiEnums.PayChannel getPayWay() {
        return ApiEnums.PayChannel.fromCode(payWay);
    }

    /**
     * A double stored as given; it is not computed from the coupon or the field prices.
     */
    public double actualPrice;

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public boolean canRefund;

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public boolean getCanRefund() {
        return canRefund;
    }

    public boolean venueState;

    public void setVenueState(boolean venueState) {
        this.venueState = venueState;
    }

    public boolean getVenueState() {
        return venueState;
    }

    /**
     * Stored by reference as given; canRefund is a separate flag and is not derived from this
     * list.
     */
    public ArrayList<HVRefundConfigBean> refundConfigs;

    public void setRefundConfigs(ArrayList<HVRefundConfigBean> refundConfigs) {
        this.refundConfigs = refundConfigs;
    }

    public ArrayList<HVRefundConfigBean> getRefundConfigs() {
        return refundConfigs;
    }

    /**
     * 该订单可用的优惠券的数量
     */
    public Integer availableCouponCount;

    /**
     * An Integer, so "not sent" stays null and is distinct from a count of 0; it is not kept equal
     * to availableCouponList's size.
     */
    public void setAvailableCouponCount(Integer availableCouponCount) {
        this.availableCouponCount = availableCouponCount;
    }

    public Integer getAvailableCouponCount() {
        return availableCouponCount;
    }

    /**
     * 该订单可用的优惠券列表
     */
    public ArrayList<Integer> availableCouponList;

    /**
     * Integer ids, the same element type as HVCardBean.couponUserId.
     */
    public void setAvailableCouponList(ArrayList<Integer> availableCouponList) {
        this.availableCouponList = availableCouponList;
    }

    public ArrayList<Integer> getAvailableCouponList() {
        return availableCouponList;
    }

    /**
     * A plain int next to createTime and payOverTime, so a caller can compare those values against
     * it.
     */
    public int serverTS;

    public void setServerTS(int serverTS) {
        this.serverTS = serverTS;
    }

    public int getServerTS() {
        return serverTS;
    }
}
