/*
 * Callback for adding the gym to favourites. On success it marks the venue bean and the activity
 * as collected, redraws the icon, plays the applause animation, posts refresh_my_Venue and toasts
 * the server message; errors only close the loading dialog.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import org.greenrobot.eventbus.EventBus;
import weight.EventMessage;

class GymDetailCollectCallback extends JsonCallback<Object> {
    final GymDetailActivity activity;

    GymDetailCollectCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, String message) {
        activity.venueInfo.setIsCollect(true);
        activity.isCollected = true;
        activity.setCollectIcon(true);
        // The animation plays only on success, after the icon already shows the collected state.
        activity.mIvCollect.startAnimation(activity.applaudAnimation);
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
