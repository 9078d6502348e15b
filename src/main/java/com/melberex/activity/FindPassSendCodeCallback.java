/*
 * Handles the reply to a reset-code request. The countdown button starts only on success. On error
 * the server message is shown and the button stays usable, and every outcome clears the loading
 * dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class FindPassSendCodeCallback extends JsonCallback<Object> {
    final FindPassActivity activity;

    FindPassSendCodeCallback(FindPassActivity findPassActivity) {
        this.activity = findPassActivity;
    }

    @Override
    public void onSuccess(Object t, String message) {
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, message);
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
