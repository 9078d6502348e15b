/*
 * Groups a product's base info as an HVProductInfoBean, its list of HVProductTypeItemBean items
 * and a server timestamp. The fields are public and each has a plain setter and getter.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.ProductTypeInfoBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品信息
 */
public class HVProductTypeInfoBean extends ProductTypeInfoBeanBase implements Serializable {

    /**
     * 基本信息同ProductInfoBean
     */
    public HVProductInfoBean baseInfo;

    public void setBaseInfo(HVProductInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public HVProductInfoBean getBaseInfo() {
        return baseInfo;
    }

    /**
     * 商品分类品项列表
     */
    public ArrayList<HVProductTypeItemBean> typeList;

    public void setTypeList(ArrayList<HVProductTypeItemBean> typeList) {
        this.typeList = typeList;
    }

    public ArrayList<HVProductTypeItemBean> getTypeList() {
        return typeList;
    }

    /**
     * 服务器时间
     */
    public int serverTS;

    /**
     * A plain int stored as received, with no conversion to a time type here.
     */
    public void setServerTS(int serverTS) {
        this.serverTS = serverTS;
    }

    public int getServerTS() {
        return serverTS;
    }
}
