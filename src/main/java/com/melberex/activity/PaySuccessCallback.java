/*
 * Reports a completed WeChat payment to the server on behalf of the order detail screen and then
 * lets the screen finish its pay flow.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;

import org.greenrobot.eventbus.EventBus;

import weight.EventMessage;

/**
 * onWxPaySuccess runs on success, failure and error alike, so leaving the flow never waits on the
 * result.
 */
class PaySuccessCallback extends JsonCallback<Object> {

    final OrderDetailActivity activity;

    PaySuccessCallback(OrderDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Object respData, String msg) {
        // Only the success path posts flag_gym_pay_suc, and only when isFromGym is set; failure
        // and error skip the event.
        if (activity.isFromGym) {
            EventBus.getDefault().post(new EventMessage("flag_gym_pay_suc", null));
        }
        activity.onWxPaySuccess();
        activity.hideLoadingDialog();
    }

    @Override
    public void onFailure(int error, Object respData, String msg) {
        activity.onWxPaySuccess();
        activity.hideLoadingDialog();
    }

    @Override
    public void onError(int statusCode) {
        activity.onWxPaySuccess();
        activity.hideLoadingDialog();
    }
}
