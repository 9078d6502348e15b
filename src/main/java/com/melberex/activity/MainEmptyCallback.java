/*
 * A callback for a MainActivity request whose result is ignored: success, error and failure all do
 * nothing, so the call is fire-and-forget.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;

class MainEmptyCallback extends JsonCallback<Object> {
    final MainActivity activity;

    MainEmptyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, String id) {
    }

    @Override
    public void onError(int responseCode, Object o, String errorMsg) {
    }

    @Override
    public void onFailure(int errorCode) {
    }
}
