/*
 * Carries the full detail of one venue: contact and text fields, position, opening time, labels,
 * products, pictures, per-project data and a history-users object. It repeats several HVVenueBean
 * fields (venueId, venueName, venueUrl, address, shortAddress, longitude, latitude, isRecommend,
 * venueLabel), but the two classes share no code, so any copy between them goes field by field.
 * Every value sits in a public field with a plain getter and setter. Lists and the nested object
 * are held by reference, not copied. It extends BaseVenueInfo and is Serializable.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HVVenueInfoBean extends BaseVenueInfo implements Serializable {

    public String venueId;
    public String venueName;
    public String venueUrl;
    public String address;
    public String shortAddress;
    public String phone;
    public String announcement;
    public String introduce;
    /**
     * longitude and latitude are boxed Double and read null until set, so unboxing them before a
     * value arrives throws NullPointerException.
     */
    public Double longitude;
    public Double latitude;
    public boolean isRecommend;
    /**
     * openTime is a String, unlike the int times in the other beans, so it is kept as text with no
     * parsing.
     */
    public String openTime;
    public ArrayList<HVVenueLabelBean> venueLabel;
    public ArrayList<HVProductInfoBean> products;
    /**
     * venuePic is a list of plain Strings. The setter keeps the caller's list, so later edits to
     * that list show through getVenuePic.
     */
    public ArrayList<String> venuePic;
    public ArrayList<HVProjectInfoBean> projectInfo;
    /**
     * This flag is named isCollect here but isCollection in HVVenueBean, so a copy between the two
     * classes must map it by hand.
     */
    public boolean isCollect;
    /**
     * A single nested object that is null until set and is stored and returned by reference.
     */
    public HVHistoryUsersBean historyUsers;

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
    public void setPhone(String phone){
         this.phone = phone;
     }
     public String getPhone(){
         return this.phone;
     }
    public void setAnnouncement(String announcement){
         this.announcement = announcement;
     }
     public String getAnnouncement(){
         return this.announcement;
     }
    public void setIntroduce(String introduce){
         this.introduce = introduce;
     }
     public String getIntroduce(){
         return this.introduce;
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
    public void setIsRecommend(boolean isRecommend){
         this.isRecommend = isRecommend;
     }
     public boolean getIsRecommend(){
         return this.isRecommend;
     }
    public void setOpenTime(String openTime){
         this.openTime = openTime;
     }
     public String getOpenTime(){
         return this.openTime;
     }
    public void setVenueLabel(ArrayList<HVVenueLabelBean> venueLabel){
         this.venueLabel = venueLabel;
     }
     public ArrayList<HVVenueLabelBean> getVenueLabel(){
         return this.venueLabel;
     }
    public void setProducts(ArrayList<HVProductInfoBean> products){
         this.products = products;
     }
     public ArrayList<HVProductInfoBean> getProducts(){
         return this.products;
     }
    public void setVenuePic(ArrayList<String> venuePic){
         this.venuePic = venuePic;
     }
     public ArrayList<String> getVenuePic(){
         return this.venuePic;
     }
    public void setProjectInfo(ArrayList<HVProjectInfoBean> projectInfo){
         this.projectInfo = projectInfo;
     }
     public ArrayList<HVProjectInfoBean> getProjectInfo(){
         return this.projectInfo;
     }
    public void setIsCollect(boolean isCollect){
         this.isCollect = isCollect;
     }
     public boolean getIsCollect(){
         return this.isCollect;
     }
    public void setHistoryUsers(HVHistoryUsersBean historyUsers){
         this.historyUsers = historyUsers;
     }
     public HVHistoryUsersBean getHistoryUsers(){
         return this.historyUsers;
     }
    public void setShortAddress(String shortAddress){
         this.shortAddress = shortAddress;
     }
     public String getShortAddress(){
         return this.shortAddress;
     }
}
