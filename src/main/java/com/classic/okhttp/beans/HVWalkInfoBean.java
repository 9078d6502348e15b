/*
 * Holds two int step totals, totalStepNumber and poolStepNumber, and a list of HVWalkCouponBean
 * entries. Nothing here enforces or computes any relation between these totals and the coupons'
 * costStepNumber. The list is stored and returned by reference.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseWalkInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HVWalkInfoBean extends BaseWalkInfo implements Serializable {

    public int totalStepNumber;
    public int poolStepNumber;
    public ArrayList<HVWalkCouponBean> couponList;

    public void setTotalStepNumber(int totalStepNumber){
         this.totalStepNumber = totalStepNumber;
     }
     public int getTotalStepNumber(){
         return this.totalStepNumber;
     }
    public void setPoolStepNumber(int poolStepNumber){
         this.poolStepNumber = poolStepNumber;
     }
     public int getPoolStepNumber(){
         return this.poolStepNumber;
     }
    public void setCouponList(ArrayList<HVWalkCouponBean> couponList){
         this.couponList = couponList;
     }
     public ArrayList<HVWalkCouponBean> getCouponList(){
         return this.couponList;
     }
}
