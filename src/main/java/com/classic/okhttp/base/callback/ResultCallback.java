package com.classic.okhttp.base.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * What HttpClientManager reports a request's outcome to. parseResponse runs on OkHttp's thread;
 * every other method runs on the main thread, and onAfter follows each outcome.
 */
public abstract class ResultCallback {

    /**
     * Used in place of a null callback: reads the body and does nothing with it.
     */
    public static final ResultCallback DEFAULT = new ResultCallback() {
    };

    /**
     * Turns an HTTP 200 response into the object handed to onSuccess; by default its body text.
     */
    public Object parseResponse(Response response) throws IOException {
        return response.body().string();
    }

    public void onSuccess(Object response) {
    }

    /**
     * The request got no HTTP response (no connection, timeout, cancelled).
     */
    public void onFailure(int code, Response response, String message) {
    }

    /**
     * The server answered with a status other than 200.
     */
    public void onStatusFailure(int code) {
    }

    public void onAfter() {
    }
}
