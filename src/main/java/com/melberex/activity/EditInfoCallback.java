/*
 * Handles the reply to a nickname update. Success clears the loading dialog, posts "s_name" with
 * the submitted nickname so other screens can refresh, and closes the editor. Errors clear the
 * dialog and show the server message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import org.greenrobot.eventbus.EventBus;
import weight.EventMessage;

class EditInfoCallback extends JsonCallback<Object> {
    final EditInfoActivity activity;
    /**
     * The value that was sent, kept so the success event carries the name even though the response
     * body is ignored.
     */
    final String nickName;

    EditInfoCallback(EditInfoActivity editInfoActivity, String str) {
        this.activity = editInfoActivity;
        this.nickName = str;
    }

    @Override
    public void onSuccess(Object t, String message) {
        this.activity.hideLoadingDialog();
        EventBus.getDefault().post(new EventMessage("s_name", this.nickName));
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
