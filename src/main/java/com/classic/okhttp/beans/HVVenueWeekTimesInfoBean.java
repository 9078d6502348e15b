/*
 * Holds a list of HVVenueWeekTimesBean entries together with an int maxReserve and four Strings:
 * projectName, venueItemSpecific, venueName and shortAddress. Each value is stored as given, with
 * a public field and matching accessors.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueWeekTimesInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HVVenueWeekTimesInfoBean extends BaseVenueWeekTimesInfo implements Serializable {

    /**
     * The setter keeps the caller's list and the getter returns it as is, so both share one
     * ArrayList; it reads null until set.
     */
    public ArrayList<HVVenueWeekTimesBean> venueWeekTimes;
    /**
     * maxReserve is not checked against the list. For example, a maxReserve of 3 with ten entries
     * in venueWeekTimes is kept as given.
     */
    public int maxReserve;
    public String projectName;
    public String venueItemSpecific;
    public String venueName;
    public String shortAddress;

    public void setVenueWeekTimes(ArrayList<HVVenueWeekTimesBean> venueWeekTimes){
         this.venueWeekTimes = venueWeekTimes;
     }
     public ArrayList<HVVenueWeekTimesBean> getVenueWeekTimes(){
         return this.venueWeekTimes;
     }
    public void setMaxReserve(int maxReserve){
         this.maxReserve = maxReserve;
     }
     public int getMaxReserve(){
         return this.maxReserve;
     }
    public void setProjectName(String projectName){
         this.projectName = projectName;
     }
     public String getProjectName(){
         return this.projectName;
     }
    public void setVenueItemSpecific(String venueItemSpecific){
         this.venueItemSpecific = venueItemSpecific;
     }
     public String getVenueItemSpecific(){
         return this.venueItemSpecific;
     }
    public void setVenueName(String venueName){
         this.venueName = venueName;
     }
     public String getVenueName(){
         return this.venueName;
     }
    public void setShortAddress(String shortAddress){
         this.shortAddress = shortAddress;
     }
     public String getShortAddress(){
         return this.shortAddress;
     }
}
