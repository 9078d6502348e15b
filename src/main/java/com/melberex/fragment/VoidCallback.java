package com.melberex.fragment;

import com.classic.okhttp.callback.JsonCallback;

/**
 * Logs the user out locally once the server call finishes, whatever the outcome.
 */
class VoidCallback extends JsonCallback<Object> {
    final MineFragment fragment;

    VoidCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result, String urlId) {
        fragment.logout();
    }

    @Override
    public void onError(int code, Object result, String error) {
        // Error and failure also log out, so a failed request can't keep the user signed in
        // locally.
        fragment.logout();
    }

    @Override
    public void onFailure(int code) {
        fragment.logout();
    }
}
