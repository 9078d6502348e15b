/*
 * Fills MyCouponActivityNew's coupon list. On success it dismisses the loading dialog when one
 * exists, then shows the empty view for a null or empty list. Otherwise it hides the empty view,
 * stores the coupons and refreshes the adapter. An error shows the empty view with its response
 * code plus the message, and a failure uses -100.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

import java.util.ArrayList;

import util.StringUtils;

class MyCouponDataCallback extends JsonCallback<ArrayList<HVCardBean>> {
    final MyCouponActivityNew activity;

    MyCouponDataCallback(MyCouponActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<HVCardBean> response, String id) {
        // The null check lets a load run when no loading dialog was created.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        if (StringUtils.isEmpty(response)) {
            // Passes 0 as the code, unlike the error paths, which pass the response code or -100.
            this.activity.showEmptyView(this.activity.mRvCouponList, this.activity.mEvCoupon, 0);
            return;
        }
        this.activity.hideEmptyView(this.activity.mRvCouponList, this.activity.mEvCoupon);
        // The list is stored before notifyDataSetChanged so the redraw sees the new coupons.
        this.activity.setCouponList(response);
        this.activity.couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int responseCode, ArrayList<HVCardBean> respString, String errorMsg) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.mRvCouponList, this.activity.mEvCoupon, responseCode);
        AppLogger.show(this.activity.context, errorMsg);
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.mRvCouponList, this.activity.mEvCoupon, -100);
    }
}
