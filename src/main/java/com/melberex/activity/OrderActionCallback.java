/*
 * Handles the response to an order action on the order detail screen. On success it shows the
 * message, optionally closes refundDialog, reloads the order detail and resets the dialog's
 * selection.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class OrderActionCallback extends JsonCallback<Object> {

    final OrderDetailActivity activity;
    final boolean keepDialogOpen;

    OrderActionCallback(OrderDetailActivity activity, boolean keepDialogOpen) {
        this.activity = activity;
        this.keepDialogOpen = keepDialogOpen;
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }

    @Override
    public void onSuccess(Object result, String msg) {
        AppLogger.showToast(activity.context, msg);
        // With keepDialogOpen true the refund dialog stays visible, but its selection is still
        // reset after the reload request.
        if (!keepDialogOpen && activity.refundDialog != null) {
            activity.refundDialog.dismiss();
        }
        activity.hideLoadingDialog();
        activity.loadOrderDetail();
        if (activity.refundDialog != null) {
            activity.refundDialog.resetSelection();
        }
    }

    @Override
    public void onFailure(int error, Object respData, String msg) {

        activity.hideLoadingDialog();
        AppLogger.showToast(activity.context, msg);
    }
}
