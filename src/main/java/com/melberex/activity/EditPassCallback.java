/*
 * Handles the reply to a password change. Every path clears the loading dialog. Success also shows
 * a "password changed" message and closes the screen, and an error shows the server message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class EditPassCallback extends JsonCallback<Object> {
    final EditPassActivity activity;

    EditPassCallback(EditPassActivity editPassActivity) {
        this.activity = editPassActivity;
    }

    @Override
    public void onSuccess(Object t, String message) {
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, "修改密码成功");
        this.activity.finish();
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
