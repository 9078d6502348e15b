/*
 * Describes one bookable item on a venue field: its id, an int state code, a price, int start and
 * end times, the field it belongs to, payMaximum and an int selection marker. Values are stored
 * exactly as set. Nothing relates start to end, or price to state, so an itemEndTime below
 * itemStartTime is kept.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueItem;

import java.io.Serializable;

public class HVVenueItemBean extends BaseVenueItem implements Serializable {

    public String venueItemId;
    public int itemState;
    public double price;
    public int itemStartTime;
    public int itemEndTime;
    /**
     * These two fields repeat the id and name held in HVVenueFieldBean, so an item can be matched
     * to its field by comparing venueFieldId.
     */
    public String venueFieldId;
    public String venueFieldName;
    public int payMaximum;
    /**
     * isSelected is an int, not a boolean, so any value is kept; a new instance reads 0.
     */
    public int isSelected;

    public void setVenueItemId(String venueItemId){
         this.venueItemId = venueItemId;
     }
     public String getVenueItemId(){
         return this.venueItemId;
     }
    /**
     * Stores the raw int code. Nothing here checks it.
     */
    public void setItemState(int itemState){
         this.itemState = itemState;
     }
     public int getItemState(){
         return this.itemState;
     }
    public void setPrice(double price){
         this.price = price;
     }
     public double getPrice(){
         return this.price;
     }
    public void setVenueFieldId(String venueFieldId){
         this.venueFieldId = venueFieldId;
     }
     public String getVenueFieldId(){
         return this.venueFieldId;
     }
    public void setVenueFieldName(String venueFieldName){
         this.venueFieldName = venueFieldName;
     }
     public String getVenueFieldName(){
         return this.venueFieldName;
     }
    public void setItemStartTime(int itemStartTime){
         this.itemStartTime = itemStartTime;
     }
     public int getItemStartTime(){
         return this.itemStartTime;
     }
    public void setItemEndTime(int itemEndTime){
         this.itemEndTime = itemEndTime;
     }
     public int getItemEndTime(){
         return this.itemEndTime;
     }
    public void setPayMaximum(int payMaximum){
         this.payMaximum = payMaximum;
     }
     public int getPayMaximum(){
         return this.payMaximum;
     }
    public void setIsSelected(int isSelected){
         this.isSelected = isSelected;
     }
     public int getIsSelected(){
         return this.isSelected;
     }
}
