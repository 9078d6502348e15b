/*
 * Handles the answer to redeeming a coupon code in MyCouponActivity.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

/**
 * 口令兑换成功后重新加载卡券列表
 */
class CouponCodeCallback extends JsonCallback<Boolean> {
    final MyCouponActivity activity;

    CouponCodeCallback(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean success, String msg) {
        // Only Boolean.TRUE counts as success; false or null goes to the failure toast. On the
        // success path the loading dialog is not hidden here, and requestCardList starts the
        // reload.
        if (Boolean.TRUE.equals(success)) {
            activity.requestCardList();
            return;
        }
        activity.hideLoadingDialog();
        AppLogger.show(activity.context, "优惠券添加失败");
    }

    @Override
    public void onError(int code, Boolean data, String error) {
        activity.hideLoadingDialog();
        AppLogger.show(activity.context, error);
    }

    @Override
    public void onFailure(int code) {
        // A failed request hides the dialog and shows no message.
        activity.hideLoadingDialog();
    }
}
