package com.classic.okhttp.base.callback;

import okhttp3.Response;

/**
 * Hands the body text of a response to handleResponse, and a failed request to handleFailure or
 * the one-argument failure hooks. Callbacks written for different versions override different
 * hooks for the same event, so each event calls all of its names.
 */
public abstract class BaseCallback extends ResultCallback {

    @Override
    public void onSuccess(Object response) {
        handleResponse((String) response);
    }

    @Override
    public void onFailure(int code, Response response, String message) {
        handleFailure(code, null, message);
    }

    @Override
    public void onStatusFailure(int code) {
        onFailure(code, "");
    }

    /**
     * Requests carry no id of their own here, so onFinish gets 0.
     */
    @Override
    public void onAfter() {
        onFinish(0);
    }

    public abstract void handleResponse(String response);

    public void handleFailure(int statusCode, String responseString, String throwable) {
    }

    /**
     * No usable reply: a status other than 200, or a body that is empty or not the expected JSON.
     */
    public void onFailure(int code, String message) {
        onFailure(code);
        onStatusError(code);
        onError(code);
    }

    public void onFailure(int code) {
    }

    public void onStatusError(int code) {
    }

    public void onError(int code) {
    }

    public void onFinish(int id) {
    }
}
