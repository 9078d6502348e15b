/*
 * Carries one refund rule's refundConfigId, dueTime, ratio and remarks as plain int and String
 * values, each with a public field and matching accessors.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseRefundConfig;

import java.io.Serializable;

public class HVRefundConfigBean extends BaseRefundConfig implements Serializable {

    public int refundConfigId;
    public int dueTime;
    /**
     * ratio is an int with no range check, so any value, such as 150 or -5, is stored and returned
     * unchanged.
     */
    public int ratio;
    public String remarks;

    public void setRefundConfigId(int refundConfigId){
         this.refundConfigId = refundConfigId;
     }
     public int getRefundConfigId(){
         return this.refundConfigId;
     }
    public void setDueTime(int dueTime){
         this.dueTime = dueTime;
     }
     public int getDueTime(){
         return this.dueTime;
     }
    public void setRatio(int ratio){
         this.ratio = ratio;
     }
     public int getRatio(){
         return this.ratio;
     }
    public void setRemarks(String remarks){
         this.remarks = remarks;
     }
     public String getRemarks(){
         return this.remarks;
     }
}
