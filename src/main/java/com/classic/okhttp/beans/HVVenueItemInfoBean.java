/*
 * Holds an int venue start and end time together with two separate lists, one of HVVenueFieldBean
 * and one of HVVenueItemBean, each stored as given.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HVVenueItemInfoBean extends BaseVenueItemInfo implements Serializable {

    public int venueStartTime;
    public int venueEndTime;
    public ArrayList<HVVenueFieldBean> venueFieldList;
    /**
     * The item list is flat and not grouped by field. The venueFieldId on each HVVenueItemBean is
     * the only link between the two lists, and nothing here checks that it matches an entry in
     * venueFieldList.
     */
    public ArrayList<HVVenueItemBean> venueItemList;

    public void setVenueStartTime(int venueStartTime){
         this.venueStartTime = venueStartTime;
     }
     public int getVenueStartTime(){
         return this.venueStartTime;
     }
    public void setVenueEndTime(int venueEndTime){
         this.venueEndTime = venueEndTime;
     }
     public int getVenueEndTime(){
         return this.venueEndTime;
     }
    public void setVenueFieldList(ArrayList<HVVenueFieldBean> venueFieldList){
         this.venueFieldList = venueFieldList;
     }
     public ArrayList<HVVenueFieldBean> getVenueFieldList(){
         return this.venueFieldList;
     }
    public void setVenueItemList(ArrayList<HVVenueItemBean> venueItemList){
         this.venueItemList = venueItemList;
     }
     public ArrayList<HVVenueItemBean> getVenueItemList(){
         return this.venueItemList;
     }
}
