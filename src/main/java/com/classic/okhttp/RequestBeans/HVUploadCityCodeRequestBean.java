/*
 * Bundles a city code with a device id, a push client id, an address string and an int platform
 * type for upload. Every field is public and also has a plain getter and setter.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

/**
 * This class represent object used in city code up load process. <br>
 */
public class HVUploadCityCodeRequestBean implements Serializable {

    public String cityCode;
    public String deviceId;
    public String pushClientId;
    public String address;
    /**
     * 平台类型
     */
    public int platform;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setPushClientId(String pushClientId) {
        this.pushClientId = pushClientId;
    }

    public String getPushClientId() {
        return pushClientId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * platform is a primitive, so an instance that is never given a value reports 0 rather than
     * null.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
