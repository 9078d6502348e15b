/*
 * Click target of a home-page item, read through getters. getAction converts the raw int code on
 * each call, so what an unknown code yields is up to JumpTarget.fromCode.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

/**
 * 首页内容项的点击信息：action 为 ApiEnums.JumpTarget 的 code，url 里的参数以 ";" 分隔
 */
public class HVClickInfoBean implements Serializable {

    public int bannerId;
    public int action;
    public String title;
    public String url;

    public int getBannerId() {
        return bannerId;
    }

    public ApiEnums.JumpTarget getAction() {
        return ApiEnums.JumpTarget.fromCode(action);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
