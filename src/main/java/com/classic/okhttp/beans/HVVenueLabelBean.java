/*
 * Holds a venue label as an int discountSize and a String discountIcon; HVVenueBean and
 * HVVenueInfoBean keep lists of it.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueLabel;

import java.io.Serializable;

public class HVVenueLabelBean extends BaseVenueLabel implements Serializable {

    /**
     * A new instance reads discountSize as 0.
     */
    public int discountSize;
    public String discountIcon;

    public void setDiscountSize(int discountSize){
         this.discountSize = discountSize;
     }
     public int getDiscountSize(){
         return this.discountSize;
     }
    public void setDiscountIcon(String discountIcon){
         this.discountIcon = discountIcon;
     }
     public String getDiscountIcon(){
         return this.discountIcon;
     }
}
