/*
 * Handles the server reply to setting a first password. Every outcome closes the loading dialog,
 * errors show the server's message as a toast, and success also updates the session, notifies
 * subscribers and closes the screen.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.helper.SessionManager;
import org.greenrobot.eventbus.EventBus;
import weight.EventMessage;

class FirstEditPassCallback extends JsonCallback<Object> {
    final FirstEditPassActivity activity;

    FirstEditPassCallback(FirstEditPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object s, String message) {
        activity.hideLoadingDialog();
        AppLogger.showToast(activity.context, "设置密码成功");
        // Updates the cached session user so later reads of isSetPwd see the new password, then
        // posts s_pass on the default EventBus before the activity finishes.
        SessionManager.getInstance().getUserInfo().setIsSetPwd(true);
        EventBus.getDefault().post(new EventMessage("s_pass", ""));
        activity.finish();
    }

    @Override
    public void onError(int id, Object response, String errorMessage) {
        activity.hideLoadingDialog();
        AppLogger.showToast(activity.context, errorMessage);
    }

    @Override
    public void onFinish(int id) {
        activity.hideLoadingDialog();
    }
}
