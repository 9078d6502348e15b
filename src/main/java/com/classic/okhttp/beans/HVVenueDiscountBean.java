package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueDiscount;

import java.io.Serializable;

/**
 * Holds the discount text and icon as plain strings. No field is checked, so any of them may be
 * null or empty.
 */
public class HVVenueDiscountBean extends BaseVenueDiscount implements Serializable {

    public String discountId;
    public String discountContent;
    public String discountIcon;

    public void setDiscountId(String discountId){
         this.discountId = discountId;
     }
     public String getDiscountId(){
         return this.discountId;
     }
    public void setDiscountContent(String discountContent){
         this.discountContent = discountContent;
     }
     public String getDiscountContent(){
         return this.discountContent;
     }
    public void setDiscountIcon(String discountIcon){
         this.discountIcon = discountIcon;
     }
     public String getDiscountIcon(){
         return this.discountIcon;
     }
}
