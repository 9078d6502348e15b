/*
 * Handles the venue detail request. A returned venue either renders the whole page or, when
 * checkCollect is set, only refreshes the favourite state, while a missing venue closes the
 * screen. Each callback dismisses the loading dialog if one exists.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVVenueInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class GymDetailVenueCallback extends JsonCallback<HVVenueInfoBean> {
    final GymDetailActivity activity;
    /**
     * When true, a successful reply only updates isCollected and the icon; when false, it renders
     * the full venue page.
     */
    final boolean checkCollect;

    GymDetailVenueCallback(GymDetailActivity activity, boolean checkCollect) {
        this.activity = activity;
        this.checkCollect = checkCollect;
    }

    @Override
    public void onSuccess(HVVenueInfoBean venueInfoBean, String message) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (venueInfoBean != null) {
            activity.venueInfo = venueInfoBean;
            if (!checkCollect) {
                activity.showVenueInfo();
            } else {
                activity.isCollected = activity.venueInfo.getIsCollect();
                activity.setCollectIcon(activity.isCollected);
            }
        } else {
            // A success reply with no body means the venue is absent, so the user is told and the
            // screen closes.
            AppLogger.showToast(activity.context, "该场馆不存在或已下架");
            activity.finish();
        }
    }

    @Override
    public void onError(int id, HVVenueInfoBean response, String errorMessage) {
        // An error reply that still carries a venue is rendered in full, whatever checkCollect is.
        if (null != response) {
            activity.venueInfo = response;
            activity.showVenueInfo();
        }
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFinish(int id) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
    }
}
