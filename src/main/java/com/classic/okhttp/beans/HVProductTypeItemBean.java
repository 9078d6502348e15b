/*
 * Holds one product type's data as plain mutable state: every field is public and also has a
 * matching getter and setter, so code may use either and both reach the same value. Nothing checks
 * or links the values. For example, a discountPrice above originalPrice, or a purchaseEndTime
 * before purchaseStartTime, is kept as given. It extends BaseProductTypeItem and is Serializable.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseProductTypeItem;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members. Adding, removing
 * or retyping a field changes it, and copies serialized earlier will no longer read back.
 */
public class HVProductTypeItemBean extends BaseProductTypeItem implements Serializable {

    public String productTypeId;
    public String productTypeName;
    /**
     * Both prices are primitive doubles, so an unset price reads 0.0, never null.
     */
    public double originalPrice;
    public double discountPrice;
    public String desc;
    public int stockNum;
    public int maxPayNum;
    public String projectName;
    public int purchaseStartTime;
    public int purchaseEndTime;
    public int serverTS;

    public void setProductTypeId(String productTypeId){
         this.productTypeId = productTypeId;
     }
     public String getProductTypeId(){
         return this.productTypeId;
     }
    public void setProductTypeName(String productTypeName){
         this.productTypeName = productTypeName;
     }
     public String getProductTypeName(){
         return this.productTypeName;
     }
    public void setOriginalPrice(double originalPrice){
         this.originalPrice = originalPrice;
     }
     public double getOriginalPrice(){
         return this.originalPrice;
     }
    public void setDiscountPrice(double discountPrice){
         this.discountPrice = discountPrice;
     }
     public double getDiscountPrice(){
         return this.discountPrice;
     }
    public void setDesc(String desc){
         this.desc = desc;
     }
     public String getDesc(){
         return this.desc;
     }
    public void setStockNum(int stockNum){
         this.stockNum = stockNum;
     }
     public int getStockNum(){
         return this.stockNum;
     }
    public void setMaxPayNum(int maxPayNum){
         this.maxPayNum = maxPayNum;
     }
     public int getMaxPayNum(){
         return this.maxPayNum;
     }
    public void setProjectName(String projectName){
         this.projectName = projectName;
     }
     public String getProjectName(){
         return this.projectName;
     }
    public void setPurchaseStartTime(int purchaseStartTime){
         this.purchaseStartTime = purchaseStartTime;
     }
     public int getPurchaseStartTime(){
         return this.purchaseStartTime;
     }
    public void setPurchaseEndTime(int purchaseEndTime){
         this.purchaseEndTime = purchaseEndTime;
     }
     public int getPurchaseEndTime(){
         return this.purchaseEndTime;
     }
    public void setServerTS(int serverTS){
         this.serverTS = serverTS;
     }
     public int getServerTS(){
         return this.serverTS;
     }
}
