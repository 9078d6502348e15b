/*
 * Describes one coupon: id, name, two double amounts (condition and money), content text, an int
 * type code, and two int counts, costStepNumber and exchangeNumber. The type goes in as an int but
 * comes out as an ApiEnums.DiscountType through fromCode on each read.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseWalkCoupon;
import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

public class HVWalkCouponBean extends BaseWalkCoupon implements Serializable {

    public int couponId;
    public String couponName;
    /**
     * condition and money are independent doubles. Nothing ties one to the other, so a condition
     * of 50.0 with a money of 80.0 is stored as given.
     */
    public double condition;
    public double money;
    public String content;
    public int couponType;
    public int costStepNumber;
    public int exchangeNumber;

    public void setCouponId(int couponId){
         this.couponId = couponId;
     }
     public int getCouponId(){
         return this.couponId;
     }
    public void setCouponName(String couponName){
         this.couponName = couponName;
     }
     public String getCouponName(){
         return this.couponName;
     }
    public void setCondition(double condition){
         this.condition = condition;
     }
     public double getCondition(){
         return this.condition;
     }
    public void setMoney(double money){
         this.money = money;
     }
     public double getMoney(){
         return this.money;
     }
    public void setContent(String content){
         this.content = content;
     }
     public String getContent(){
         return this.content;
     }
    public void setCouponType(int couponType){
         this.couponType = couponType;
     }
     /**
      * Recomputed on each call, so it always reflects the current couponType field. There is no
      * int getter, so callers that need the raw code must read the public field.
      */
     public ApiEnums.DiscountType getCouponType(){
         return ApiEnums.DiscountType.fromCode(this.couponType);
     }
    public void setCostStepNumber(int costStepNumber){
         this.costStepNumber = costStepNumber;
     }
     public int getCostStepNumber(){
         return this.costStepNumber;
     }
    public void setExchangeNumber(int exchangeNumber){
         this.exchangeNumber = exchangeNumber;
     }
     public int getExchangeNumber(){
         return this.exchangeNumber;
     }
}
