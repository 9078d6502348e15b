/*
 * Result of a version check. getAction converts the raw int through ApiEnums.UpdateMode.fromCode
 * on each call, and url is returned as stored.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

/**
 * 版本检查结果：action 为 ApiEnums.UpdateMode 的 code，url 为下载地址
 */
public class HVVersionBean implements Serializable {

    public int action;
    public String url;

    public ApiEnums.UpdateMode getAction() {
        return ApiEnums.UpdateMode.fromCode(action);
    }

    public String getUrl() {
        return url;
    }
}
