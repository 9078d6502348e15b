/*
 * Describes one venue in list form: ids, name, image URL, two addresses, position, distance, a set
 * of boolean flags, and two nested lists of labels and discounts. All state sits in public fields
 * mirrored by getters and setters. No field is derived from another, so distance is whatever value
 * was set and is not computed from longitude and latitude. It extends BaseVenue and is
 * Serializable, and the shown list element types HVVenueLabelBean and HVVenueDiscountBean are
 * Serializable too, which Java serialization needs when those lists hold items.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenue;

import java.io.Serializable;
import java.util.ArrayList;

public class HVVenueBean extends BaseVenue implements Serializable {

    public String venueId;
    public String venueName;
    public String venueUrl;
    public String address;
    /**
     * longitude, latitude and distance are boxed Double, so they read null until set. Assigning a
     * getter result straight to a double, as in double d = getDistance(), throws
     * NullPointerException while the field is null.
     */
    public Double longitude;
    public Double latitude;
    public Double distance;
    public boolean isRecommend;
    public boolean isCollection;
    public ArrayList<HVVenueLabelBean> venueLabel;
    public ArrayList<HVVenueDiscountBean> venueDiscount;
    /**
     * The boolean flags default to false, so a flag that was never set reads the same as one set
     * to false.
     */
    public boolean isField;
    public boolean isProduct;
    public boolean venueState;
    public String shortAddress;
    public boolean matchCondition;
    public boolean isCanAdd;

    public void setVenueId(String venueId){
         this.venueId = venueId;
     }
     public String getVenueId(){
         return this.venueId;
     }
    public void setVenueName(String venueName){
         this.venueName = venueName;
     }
     public String getVenueName(){
         return this.venueName;
     }
    public void setVenueUrl(String venueUrl){
         this.venueUrl = venueUrl;
     }
     public String getVenueUrl(){
         return this.venueUrl;
     }
    public void setAddress(String address){
         this.address = address;
     }
     public String getAddress(){
         return this.address;
     }
    public void setLongitude(Double longitude){
         this.longitude = longitude;
     }
     public Double getLongitude(){
         return this.longitude;
     }
    public void setLatitude(Double latitude){
         this.latitude = latitude;
     }
     public Double getLatitude(){
         return this.latitude;
     }
    public void setDistance(Double distance){
         this.distance = distance;
     }
     public Double getDistance(){
         return this.distance;
     }
    public void setIsRecommend(boolean isRecommend){
         this.isRecommend = isRecommend;
     }
     public boolean getIsRecommend(){
         return this.isRecommend;
     }
    public void setIsCollection(boolean isCollection){
         this.isCollection = isCollection;
     }
     public boolean getIsCollection(){
         return this.isCollection;
     }
    /**
     * Keeps the caller's list, not a copy, so adding to that list afterwards changes this bean's
     * labels.
     */
    public void setVenueLabel(ArrayList<HVVenueLabelBean> venueLabel){
         this.venueLabel = venueLabel;
     }
     public ArrayList<HVVenueLabelBean> getVenueLabel(){
         return this.venueLabel;
     }
    /**
     * Shares the passed list the same way setVenueLabel does.
     */
    public void setVenueDiscount(ArrayList<HVVenueDiscountBean> venueDiscount){
         this.venueDiscount = venueDiscount;
     }
     public ArrayList<HVVenueDiscountBean> getVenueDiscount(){
         return this.venueDiscount;
     }
    public void setIsField(boolean isField){
         this.isField = isField;
     }
     public boolean getIsField(){
         return this.isField;
     }
    public void setIsProduct(boolean isProduct){
         this.isProduct = isProduct;
     }
     public boolean getIsProduct(){
         return this.isProduct;
     }
    public void setVenueState(boolean venueState){
         this.venueState = venueState;
     }
     public boolean getVenueState(){
         return this.venueState;
     }
    public void setShortAddress(String shortAddress){
         this.shortAddress = shortAddress;
     }
     public String getShortAddress(){
         return this.shortAddress;
     }
    public void setMatchCondition(boolean matchCondition){
         this.matchCondition = matchCondition;
     }
     public boolean getMatchCondition(){
         return this.matchCondition;
     }
    public void setIsCanAdd(boolean isCanAdd){
         this.isCanAdd = isCanAdd;
     }
     public boolean getIsCanAdd(){
         return this.isCanAdd;
     }
}
