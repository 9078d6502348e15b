/*
 * Handles the result of saving the new avatar. Success hides the loading dialog, posts the
 * name-updated event through the activity and shows a success message. Errors show the server
 * message, and failures only hide the dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class MyInfoAvatarCallback extends JsonCallback<Object> {
    final MyInformationActivity activity;

    MyInfoAvatarCallback(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, String id) {
        this.activity.hideLoadingDialog();
        this.activity.postNameUpdatedEvent();
        AppLogger.show(this.activity.context, "头像上传成功");
    }

    @Override
    public void onError(int responseCode, Object o, String errorMsg) {
        this.activity.hideLoadingDialog();
        AppLogger.show(this.activity.context, errorMsg);
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.hideLoadingDialog();
    }
}
