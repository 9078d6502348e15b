/*
 * One home-page item, with its picture url and the nested click info that says where a tap leads.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 首页内容项（banner、推荐）：图片和点击后的去向
 */
public class HVHomePageItemBean implements Serializable {

    public String pic;
    public HVClickInfoBean clickInfo;

    public String getPic() {
        return pic;
    }

    public HVClickInfoBean getClickInfo() {
        return clickInfo;
    }
}
