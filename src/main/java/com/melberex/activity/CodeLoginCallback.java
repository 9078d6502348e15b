/*
 * Handles the result of a code login request. The raw JsonCallback passes Object values, which are
 * cast to String. Success stores the token, asks for a profile refresh, posts "do_regist_push",
 * and reports login success. Failure shows the message, and every failure path clears the loading
 * dialog and returns focus to the code field.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.helper.SessionManager;
import org.greenrobot.eventbus.EventBus;
import util.SpUtils;
import weight.EventMessage;

class CodeLoginCallback extends JsonCallback {
    final CodeLoginActivity activity;

    CodeLoginCallback(CodeLoginActivity codeLoginActivity) {
        this.activity = codeLoginActivity;
    }

    @Override
    public void onError(int statusCode, Object t, String errorMessage) {
        onLoginFailed(statusCode, (String) t, errorMessage);
    }

    @Override
    public void onSuccess(Object t, String message) {
        onLoginSuccess((String) t, message);
    }

    /**
     * The order matters: the token goes into SessionManager and into preferences under "token"
     * before postReflashMyInfo and the push-registration event run.
     */
    public void onLoginSuccess(String t, String message) {
        this.activity.hideLoadingDialog();
        SessionManager.getInstance().setToken(t);
        SpUtils.put(this.activity.context, "token", t);
        this.activity.postReflashMyInfo();
        EventBus.getDefault().post(new EventMessage("do_regist_push", null));
        this.activity.postLoginSuccess();
    }

    /**
     * Here t is the error payload cast to String; it is not used.
     */
    public void onLoginFailed(int statusCode, String t, String errorMessage) {
        AppLogger.show(this.activity.context, errorMessage);
        this.activity.hideLoadingDialog();
        this.activity.etCode.requestFocus();
    }

    @Override
    public void onStatusError(int statusCode) {
        this.activity.hideLoadingDialog();
        this.activity.etCode.requestFocus();
    }
}
