/*
 * Carries one long walkDate value for a request that fetches walking information, through a plain
 * getter and setter.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;

/**
 * 获取走路信息请求bean
 */
public class HVGetWalkInfoRequestBean implements Serializable {
    /**
     * 日期
     */
    public long walkDate;

    public void setWalkDate(long walkDate) {
        this.walkDate = walkDate;
    }

    public long getWalkDate() {
        return walkDate;
    }
}
