/*
 * Handles the result of adding a coupon. True reloads the coupon list and leaves the loading
 * dialog for that reload to close. False hides the dialog and shows a failure message. Errors show
 * the server message, and failures only hide the dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class MyCouponAddCallback extends JsonCallback<Boolean> {
    final MyCouponActivityNew activity;

    MyCouponAddCallback(MyCouponActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean success, String id) {
        // Unboxes success, so the response must not be a null Boolean.
        if (success.booleanValue()) {
            this.activity.loadCouponList();
            return;
        }
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, "优惠券添加失败");
    }

    @Override
    public void onError(int responseCode, Boolean respString, String errorMsg) {
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, errorMsg);
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.hideLoadingDialog();
    }
}
