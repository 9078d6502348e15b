/*
 * Pairs an int venueTime with an isBook flag; HVProjectInfoBean.scene and
 * HVVenueWeekTimesInfoBean.venueWeekTimes both hold lists of it.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueWeekTimes;

import java.io.Serializable;

public class HVVenueWeekTimesBean extends BaseVenueWeekTimes implements Serializable {

    public int venueTime;
    /**
     * isBook reads false until set.
     */
    public boolean isBook;

    public void setVenueTime(int venueTime){
         this.venueTime = venueTime;
     }
     public int getVenueTime(){
         return this.venueTime;
     }
    public void setIsBook(boolean isBook){
         this.isBook = isBook;
     }
     public boolean getIsBook(){
         return this.isBook;
     }
}
