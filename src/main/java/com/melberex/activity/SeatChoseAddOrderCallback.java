/*
 * Handles the add-order response on the seat selection screen. Success opens OrderDetailActivity
 * for the new order id, with the is_confirm and from_gym extras and unpay type 1. An error with a
 * body calls showRemindDialog for an existing unpaid order or showSoldDialog for failed items. An
 * error without a body logs the message.
 */
package com.melberex.activity;

import android.os.Bundle;

import com.classic.okhttp.beans.HVAddOrderBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

import util.StringUtils;

class SeatChoseAddOrderCallback extends JsonCallback<HVAddOrderBean> {
    final SeatChoseActivity activity;

    SeatChoseAddOrderCallback(SeatChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HVAddOrderBean order, String message) {
        this.activity.hideLoadingDialog();
        if(!StringUtils.isEmpty(order)) {
            String orderId = order.getOrderId();
            Bundle bundle = new Bundle();
            bundle.putString("gym_order_id", orderId);
            bundle.putString("is_confirm", "is_confirm");
            bundle.putString("from_gym", "from_gym");
            bundle.putInt("gym_order_unpay_type", 1);
            this.activity.openActivityWithBundle(OrderDetailActivity.class, bundle, false);
        }

    }

    @Override
    public void onError(int code, HVAddOrderBean order, String message) {
        if(!StringUtils.isEmpty(order)) {
            String notPayOrderId = order.getNotPayOrderId();
            // Reads .code from getNotPayOrderType() before notPayOrderId is checked, so the order
            // must carry a type even when no unpaid order id is set.
            int notPayOrderType = order.getNotPayOrderType().code;
            // The unpaid order takes priority, and failedItemIdList is consulted only when
            // notPayOrderId is empty.
            if(!StringUtils.isEmpty((Object)notPayOrderId)) {
                this.activity.showRemindDialog(notPayOrderId, notPayOrderType);
            } else if(!StringUtils.isEmpty((Object)order.failedItemIdList)) {
                this.activity.showSoldDialog(order.failedItemIdList);
            }
        } else {
            AppLogger.log(this.activity.context, message);
        }

        this.activity.hideLoadingDialog();
    }

    @Override
    public void onFailure(int statusCode) {
        AppLogger.log(this.activity.context, "statusCode=" + statusCode);
        this.activity.hideLoadingDialog();
    }
}
