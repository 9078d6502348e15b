/*
 * Holds the details of a product order: project and venue name, the ordered product, the card
 * used, state, creation time, pay channel and source type. As in HVMyOrderInfoBean, the state, pay
 * channel and source type are stored as int codes and returned as ApiEnums values through
 * fromCode. This bean has no venue id or field list, and its card is a full HVCardBean.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.stubs.ProductOrderInfoBeanBase;

import java.io.Serializable;

/**
 * 订单信息
 */
public class HVProductOrderInfoBean extends ProductOrderInfoBeanBase implements Serializable {

    public int payOverTime;

    public void setPayOverTime(int payOverTime) {
        this.payOverTime = payOverTime;
    }

    public int getPayOverTime() {
        return payOverTime;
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
     * 商品
     */
    public HVProductOrderFieldBean orderProduct;

    /**
     * A single HVProductOrderFieldBean; there is no list form here.
     */
    public void setOrderProduct(HVProductOrderFieldBean orderProduct) {
        this.orderProduct = orderProduct;
    }

    public HVProductOrderFieldBean getOrderProduct() {
        return orderProduct;
    }

    /**
     * 使用卡券信息
     */
    public HVCardBean card;

    /**
     * Holds the full coupon bean, so its type, scope and status getters work on the card attached
     * to the order.
     */
    public void setCard(HVCardBean card) {
        this.card = card;
    }

    public HVCardBean getCard() {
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
     * Converted on each call, so an unknown code is left to OrderStatus.fromCode to handle.
     */
    public ApiEnums.OrderStatus getOrderState() {
        return ApiEnums.OrderStatus.fromCode(orderState);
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
     * 创建时间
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
     * The setter takes an int and the getter returns ApiEnums.PayChannel, so the raw value is
     * reachable only through the public field.
     */
    public ApiEnums.PayChannel getPayWay() {
        return ApiEnums.PayChannel.fromCode(payWay);
    }

    /**
     * 来自以下哪部分的订单：SourceType
     */
    public int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Maps the stored int through ApiEnums.SourceType.fromCode; the field is never rewritten.
     */
    public ApiEnums.SourceType getOrderType() {
        return ApiEnums.SourceType.fromCode(orderType);
    }
}
