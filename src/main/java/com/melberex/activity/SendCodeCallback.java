/*
 * Handles the reply to the login code request. Success shows a "code sent" notice, moves focus to
 * the code field and starts the button's countdown. Errors show the server message, and every
 * outcome clears the loading dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class SendCodeCallback extends JsonCallback<Object> {
    final CodeLoginActivity activity;

    SendCodeCallback(CodeLoginActivity codeLoginActivity) {
        this.activity = codeLoginActivity;
    }

    @Override
    public void onSuccess(Object t, String message) {
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, "验证码发送成功");
        this.activity.etCode.requestFocus();
        this.activity.btnGetcode.setStartOrNot(true);
    }

    @Override
    public void onError(int statusCode, Object t, String errorMessage) {
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, errorMessage);
    }

    @Override
    public void onStatusError(int statusCode) {
        this.activity.hideLoadingDialog();
    }
}
