/*
 * Handles the response to adding a product to the collection. On success it marks productInfo as
 * collected, refreshes the icon, animates the title bar's right image and shows the server
 * message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class CollectionAddCallback extends JsonCallback<Object> {

    final ProductDetailsActivity activity;

    CollectionAddCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object respData, String msg) {
        activity.productInfo.setIsCollection(true);
        activity.updateCollectIcon();
        activity.titleBar.getRightImage().startAnimation(activity.collectAnimation);
        AppLogger.showToast(activity.context, msg);
        activity.hideLoadingDialog();
    }

    /**
     * Failure and error only hide the loading dialog, so the collected state is unchanged.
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
