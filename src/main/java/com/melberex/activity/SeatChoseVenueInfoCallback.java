/*
 * Loads venue item info for the seat selection screen. Every outcome hides the loading dialog and
 * clears the views first. Only a success with a non-null result is stored in the activity, cached
 * in VenueFieldCache and redrawn through refreshViews.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVVenueItemInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.helper.VenueFieldCache;

class SeatChoseVenueInfoCallback extends JsonCallback<HVVenueItemInfoBean> {
    final SeatChoseActivity activity;

    SeatChoseVenueInfoCallback(SeatChoseActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(HVVenueItemInfoBean info, String message) {
        this.activity.hideLoadingDialog();
        // Clearing happens before the null check, so a null result leaves the screen empty.
        this.activity.clearViews();
        if(info != null) {
            this.activity.venueItemInfo = info;
            VenueFieldCache.getInstance().setVenueFields(info.getVenueFieldList());
            this.activity.refreshViews();
        }

    }

    @Override
	public void onError(int code, HVVenueItemInfoBean info, String message) {
        this.activity.hideLoadingDialog();
        this.activity.clearViews();
        com.orhanobut.logger.Logger.d(message);
        AppLogger.log(this.activity.context, message);
    }

    @Override
	public void onFailure(int statusCode) {
        this.activity.hideLoadingDialog();
        this.activity.clearViews();
        com.orhanobut.logger.Logger.d("statusCode" + statusCode);
        // Prefixing an empty string turns the int status code into a String for AppLogger.log.
        AppLogger.log(this.activity.context, "" + statusCode);
    }
}
