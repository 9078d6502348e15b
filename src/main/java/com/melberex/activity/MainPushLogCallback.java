/*
 * A callback for a push-related request from MainActivity. Success only logs the returned id with
 * a "Push--->" prefix, and errors and failures pass silently.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;

class MainPushLogCallback extends JsonCallback<Object> {
    final MainActivity activity;

    MainPushLogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, String id) {
        com.orhanobut.logger.Logger.d("Push--->" + id);
    }

    @Override
    public void onError(int responseCode, Object o, String errorMsg) {
    }

    @Override
    public void onFailure(int errorCode) {
    }
}
