/*
 * Applies or clears a coupon on the order detail screen, depending on applyCoupon, and then
 * recalculates the discount through updateDiscount.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVOrderCardBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class CouponCallback extends JsonCallback<HVOrderCardBean> {

    final OrderDetailActivity activity;
    /**
     * True for an apply request, which acts only on a non-null response. False for a clear
     * request, which acts only on a null response.
     */
    final boolean applyCoupon;

    CouponCallback(OrderDetailActivity activity, boolean applyCoupon) {
        this.activity = activity;
        this.applyCoupon = applyCoupon;
    }

    @Override
    public void onSuccess(HVOrderCardBean respData, String msg) {
        activity.hideLoadingDialog();
        // A non-null response with applyCoupon false, or a null response with applyCoupon true,
        // does nothing beyond hiding the loading dialog.
        if (respData != null) {
            if (applyCoupon) {
                activity.couponMoney = respData.getCouponMoney();
                activity.couponUserId = respData.getCouponUserId();
                String couponName = respData.getCouponName();
                activity.mTvCardName.setText(couponName);

                // Keep at least 0.01 left to pay
                if (activity.couponMoney >= activity.actualPrice) {
                    // For example, with actualPrice 50.0 and a 60.0 coupon, couponMoney becomes
                    // 49.99.
                    activity.couponMoney = activity.actualPrice - 0.01;
                }
                activity.updateDiscount(true);
            }
        } else {
            if (!applyCoupon) {
                activity.mTvCardName.setText("");
                activity.couponUserId = null;
                activity.couponMoney = 0.0;
                activity.payableAmount = activity.actualPrice;
                activity.updateDiscount(false);
            }
        }
    }

    @Override
    public void onFailure(int error, HVOrderCardBean respData, String msg) {
        activity.hideLoadingDialog();
        AppLogger.showToast(activity.context, msg);
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }
}
