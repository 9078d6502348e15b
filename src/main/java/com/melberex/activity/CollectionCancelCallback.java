/*
 * Handles the response to removing a product from the collection. On success it clears the
 * collected flag, refreshes the icon, posts refresh_my_Course on the default EventBus and shows
 * the message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

import org.greenrobot.eventbus.EventBus;

import weight.EventMessage;

class CollectionCancelCallback extends JsonCallback<Object> {

    final ProductDetailsActivity activity;

    CollectionCancelCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object respData, String msg) {
        activity.productInfo.setIsCollection(false);
        activity.updateCollectIcon();
        EventBus.getDefault().post(new EventMessage("refresh_my_Course", null));
        AppLogger.showToast(activity.context, msg);
        activity.hideLoadingDialog();
    }

    /**
     * Failure and error only hide the loading dialog, and the collected state stays as it was.
     */
    @Override
    public void onFailure(int error, Object respData, String msg) {
        activity.hideLoadingDialog();
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }
}
