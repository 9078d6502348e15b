/*
 * Handles the order detail response. A non-null order is stored in orderInfo and bound to the
 * screen, while a failure or error stops the countdown.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class OrderInfoCallback extends JsonCallback<HVMyOrderInfoBean> {

    final OrderDetailActivity activity;

    OrderInfoCallback(OrderDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(HVMyOrderInfoBean respData, String msg) {
        if (respData != null) {
            activity.orderInfo = respData;
            activity.bindOrderInfo(respData);
        }
        activity.hideLoadingDialog();
    }

    @Override
    public void onFailure(int error, HVMyOrderInfoBean respData, String msg) {
        AppLogger.showToast(activity.context, msg);
        activity.hideLoadingDialog();
        // Removing all pending messages and callbacks on timerHandler halts the 101 ticks, and
        // countdownStarted is cleared to match.
        activity.timerHandler.removeCallbacksAndMessages(null);
        activity.countdownStarted = false;
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
        activity.timerHandler.removeCallbacksAndMessages(null);
        activity.countdownStarted = false;
    }
}
