/*
 * Handles the response to closing an order. When the server returns true it shows the message and
 * leaves the screen, posting refresh_my_order first if the screen was opened from my orders.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

import org.greenrobot.eventbus.EventBus;

import weight.EventMessage;

class OrderCloseCallback extends JsonCallback<Boolean> {

    final OrderDetailActivity activity;

    OrderCloseCallback(OrderDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean respData, String msg) {
        activity.hideLoadingDialog();
        // A false result only hides the loading dialog and keeps the user on the screen.
        if (respData) {
            AppLogger.showToast(activity.context, msg);
            // Every branch calls onBackPressed. isFromProduct is checked first, and only the
            // my-orders case posts the event.
            if (activity.isFromProduct) {
                activity.onBackPressed();
            } else {
                if (activity.isFromMyOrder) {
                    EventBus.getDefault().post(new EventMessage("refresh_my_order", null));
                    activity.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onFailure(int error, Boolean respData, String msg) {
        activity.hideLoadingDialog();
        AppLogger.showToast(activity.context, msg);
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }
}
