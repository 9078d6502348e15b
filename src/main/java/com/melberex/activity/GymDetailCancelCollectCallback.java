/*
 * Callback for removing the gym from the user's favourites. On success it clears the collected
 * state, redraws the icon, posts refresh_my_Venue and toasts the server message; an error only
 * closes the loading dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import org.greenrobot.eventbus.EventBus;
import weight.EventMessage;

class GymDetailCancelCollectCallback extends JsonCallback<Object> {
    final GymDetailActivity activity;

    GymDetailCancelCollectCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, String message) {
        // Both the venue bean and the activity flag are cleared so that later reads of either one
        // agree.
        activity.venueInfo.setIsCollect(false);
        activity.isCollected = false;
        activity.setCollectIcon(activity.isCollected);
        //发出通知
        EventBus.getDefault().post(new EventMessage("refresh_my_Venue", null));
        AppLogger.showToast(activity.context, message);
        activity.hideLoadingDialog();
    }

    @Override
    public void onError(int id, Object response, String errorMessage) {
        activity.hideLoadingDialog();
    }

    @Override
    public void onFinish(int id) {
        activity.hideLoadingDialog();
    }
}
