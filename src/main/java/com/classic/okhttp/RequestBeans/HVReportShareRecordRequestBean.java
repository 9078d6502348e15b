package com.classic.okhttp.RequestBeans;

import com.classic.okhttp.model.ApiEnums;

import java.io.Serializable;

/**
 * description: 上报分享记录 requestBean
 */
public class HVReportShareRecordRequestBean implements Serializable {

    /**
     * 分享类型
     */
    public int shareType;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Stored as a raw int; the getter maps it back through ApiEnums.EntityKind.fromCode.
     */
    public ApiEnums.EntityKind getShareType() {
        return ApiEnums.EntityKind.fromCode(shareType);
    }
}
