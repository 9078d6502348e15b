/*
 * Handles the create-pay-order response. A non-empty order string is stored in orderRemark, which
 * AlipayRunnable passes to PayTask, and startPollThread is then called. A failure shows the server
 * message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

import util.StringUtils;

class OrderPayCallback extends JsonCallback {

    final OrderDetailActivity activity;

    OrderPayCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int error, Object respData, String msg) {
        // respData is cast to String, so the untyped callback expects the pay order info as a
        // string.
        showErrorMessage(error, (String) respData, msg);
    }

    @Override
    public void onSuccess(Object respData, String msg) {
        handleOrderResult((String) respData, msg);
    }

    public void handleOrderResult(String payOrderInfo, String msg) {
        activity.hideLoadingDialog();
        // An empty order string only hides the loading dialog and starts no payment.
        if (!StringUtils.isEmpty(payOrderInfo)) {
            activity.orderRemark = payOrderInfo;
            activity.startPollThread();
        }
    }

    public void showErrorMessage(int error, String respData, String msg) {
        AppLogger.showToast(activity.context, msg);
        activity.hideLoadingDialog();
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }
}
