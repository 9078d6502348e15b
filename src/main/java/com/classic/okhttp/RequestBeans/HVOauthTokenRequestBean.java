/*
 * Holds the three inputs of an OAuth token request: grant type, authorization code and refresh
 * token. Each is a public String with a plain getter and setter, and nothing here checks which of
 * them are set for a given grant type.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

public class HVOauthTokenRequestBean implements Serializable {

    /**
     * 授权类型
     */
    public String grantType;
    /**
     * 授权code
     */
    public String code;
    /**
     * 刷新token
     */
    public String refreshToken;

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
