/*
 * Parameters of a WeChat Pay request as the server signed them. The getters return them unchanged,
 * so they can be passed on as given.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 微信支付的签名参数
 */
public class HVSignBean implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Named packageStr because package is a Java keyword and cannot be a field name.
     */
    public String packageStr;
    public String noncestr;
    public Integer timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
