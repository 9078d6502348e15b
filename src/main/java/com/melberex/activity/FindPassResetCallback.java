/*
 * Handles the server reply to a password reset. It reaches the activity through the submitting
 * listener. Success shows a confirmation, posts "flag_find_pass_suc" and closes the screen. Every
 * path first clears the loading dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import org.greenrobot.eventbus.EventBus;
import weight.EventMessage;

class FindPassResetCallback extends JsonCallback<Object> {
    final FindPassSubmitListener listener;

    FindPassResetCallback(FindPassSubmitListener findPassSubmitListener) {
        this.listener = findPassSubmitListener;
    }

    @Override
    public void onSuccess(Object t, String message) {
        this.listener.activity.hideLoadingDialog();
        AppLogger.show(this.listener.activity.context, "修改密码成功");
        // The event is posted before finish(), so subscribers on other screens are notified before
        // this activity is torn down.
        EventBus.getDefault().post(new EventMessage("flag_find_pass_suc", null));
        this.listener.activity.finish();
    }

    @Override
    public void onError(int statusCode, Object t, String errorMessage) {
        this.listener.activity.hideLoadingDialog();
        AppLogger.show(this.listener.activity.context, errorMessage);
    }

    @Override
    public void onStatusError(int statusCode) {
        this.listener.activity.hideLoadingDialog();
    }
}
