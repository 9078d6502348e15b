/*
 * Receives the WeChat prepay signing parameters, copies each one into the order detail activity's
 * wx fields and then sends the pay request.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVSignBean;
import com.classic.okhttp.callback.JsonCallback;

class PrepaySignCallback extends JsonCallback<HVSignBean> {

    final OrderDetailActivity activity;

    PrepaySignCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HVSignBean prepayResult, String msg) {
        activity.hideLoadingDialog();
        // A null result, a failure or an error only hides the loading dialog, so no pay request is
        // sent.
        if (prepayResult != null) {
            activity.wxAppIdParam = prepayResult.getAppid();
            activity.wxPartnerId = prepayResult.getPartnerid();
            activity.wxPrepayId = prepayResult.getPrepayid();
            activity.wxPackageValue = prepayResult.getPackageStr();
            activity.wxNonceStr = prepayResult.getNoncestr();
            // The timestamp arrives as an object and is stored in its string form alongside the
            // other string fields.
            activity.wxTimeStamp = prepayResult.getTimestamp().toString();
            activity.wxSign = prepayResult.getSign();

            activity.sendWxPayRequest();
        }
    }

    @Override
    public void onFailure(int error, HVSignBean prepayResult, String msg) {
        activity.hideLoadingDialog();

    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }
}
