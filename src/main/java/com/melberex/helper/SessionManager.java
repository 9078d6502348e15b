/*
 * Holds the login session and a fallback location in a process-wide instance, which must be
 * created with init before getInstance returns it. The token is mirrored into AppConfig.token, so
 * other code reading that field sees the same login, and isLoggedIn treats any non-empty token as
 * logged in. Longitude, latitude and city come from the stored LocationBean when one is present,
 * and otherwise from defaults that setters can change.
 */
package com.melberex.helper;

import com.orhanobut.logger.Logger;
import com.classic.okhttp.AppConfig;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.melberex.bean.LocationBean;

import util.StringUtils;

/**
 * 登录会话与定位信息
 */
public class SessionManager {
    public boolean active;

    private String userKey=null;

    private String token="";

    private static SessionManager instance=null;

    private HVUserBaseInfoBean userInfo=null;
    private int userType=0;
    private int venueType=0;
    private int roleType=0;

    /**
     * This value is independent of CityManager's cityCode; each class keeps its own copy.
     */
    private String cityCode="330100";

    //默认地址定位
    private double defaultLongitude =120.155070;
    private double defaultLatitude =30.274085;
    private String defaultCity ="杭州市";


    private LocationBean location;

    public void setLocation(LocationBean loc) {
        this.location = loc;
    }

    /**
     * 单例模式
     */
    private SessionManager(){
        // init relies on this self-registration, since it discards the new object.
        instance = this;
    }
    public static void init(){
        if(instance==null){
            new SessionManager();
        }
    }
    /**
     * 单例模式
     */
    public static SessionManager getInstance(){
        // Returns null until init has run.
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Keeps AppConfig.token, which other code reads, equal to the session token.
        AppConfig.token =token;
        this.token = token;
    }

    public HVUserBaseInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HVUserBaseInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserType() {return userType;}

    public void setUserType(int userType) {this.userType = userType;}

    public int getVenueType() {return venueType;}

    public void setVenueType(int venueType) {this.venueType = venueType;}

    public int getRoleType() {return roleType;}

    public void setRoleType(int roleType) {this.roleType = roleType;}

    public double getLongitude(){
        // The location is used only when StringUtils.isEmpty reports it non-empty; the same check
        // guards getLatitude and getCity.
        if(!StringUtils.isEmpty(location)){
            return location.getLongitude();
        }else{
            return defaultLongitude;
        }
    }
    public void setDefaultLongitude(double longitude) {
        this.defaultLongitude = longitude;
    }

    public double getLatitude(){
        if(!StringUtils.isEmpty(location)){
            return location.getLatitude();
        }else{
            return defaultLatitude;
        }
    }
    public void setDefaultLatitude(double latitude){
        this.defaultLatitude=latitude;
    }

    public String getCity(){
        if(!StringUtils.isEmpty(location)){
            return location.getCity();
        }else{
            return defaultCity;
        }
    }
    public void setDefaultCity(String cityName) {
        this.defaultCity=cityName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public boolean isLoggedIn(){
        boolean flag = !StringUtils.isEmpty(this.getToken());
        //不输出令牌内容
        Logger.d("toaken="+(flag ? "***" : ""));
        return flag;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
