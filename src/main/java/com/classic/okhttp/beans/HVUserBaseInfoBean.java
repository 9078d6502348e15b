/*
 * Basic profile of a user. The getters return the fields as stored, and isSetPwd alone has a
 * setter.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class HVUserBaseInfoBean implements Serializable {

    public String userid;
    public String userName;
    public String imageUrl; // 头像
    public String phone;
    public boolean isSetPwd; // 是否已设置密码

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only setter, so the password flag can change on a bean already held.
     */
    public void setIsSetPwd(boolean isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public boolean getIsSetPwd() {
        return isSetPwd;
    }
}
