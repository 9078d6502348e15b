/*
 * Name and avatar image url of one user, exposed through plain getters.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 去过场馆的用户
 */
public class HVHistoryUserInfoBean implements Serializable {

    public String userName;
    public String imageUrl;

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
