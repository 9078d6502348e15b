/*
 * Holds one ordered field slot: its id, field name, int start and end times, price, an order-state
 * code and an int selection marker. The state goes in as a raw int and comes out as an
 * ApiEnums.OrderStatus.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueOrderField;
import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

public class HVVenueOrderFieldBean extends BaseVenueOrderField implements Serializable {

    public String fieldOrderId;
    public String fieldName;
    public int startTime;
    public int endTime;
    public double price;
    public int orderState;
    /**
     * mIsSelected is an int, so any value is kept; a new instance reads 0.
     */
    public int mIsSelected;

    public void setFieldOrderId(String fieldOrderId){
         this.fieldOrderId = fieldOrderId;
     }
     public String getFieldOrderId(){
         return this.fieldOrderId;
     }
    public void setFieldName(String fieldName){
         this.fieldName = fieldName;
     }
     public String getFieldName(){
         return this.fieldName;
     }
    public void setStartTime(int startTime){
         this.startTime = startTime;
     }
     public int getStartTime(){
         return this.startTime;
     }
    public void setEndTime(int endTime){
         this.endTime = endTime;
     }
     public int getEndTime(){
         return this.endTime;
     }
    public void setPrice(double price){
         this.price = price;
     }
     public double getPrice(){
         return this.price;
     }
    public void setOrderState(int orderState){
         this.orderState = orderState;
     }
     /**
      * Converts on every call instead of caching, so the next read sees any later setOrderState
      * call or direct write to the public int field. How an unmatched code comes out depends on
      * fromCode.
      */
     public ApiEnums.OrderStatus getOrderState(){
         return ApiEnums.OrderStatus.fromCode(this.orderState);
     }
    public void setMIsSelected(int mIsSelected){
         this.mIsSelected = mIsSelected;
     }
     public int getMIsSelected(){
         return this.mIsSelected;
     }
}
