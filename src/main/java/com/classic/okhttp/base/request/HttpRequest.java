package com.classic.okhttp.base.request;

import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.base.callback.ResultCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A built request, sent through the shared HttpClientManager.
 */
public class HttpRequest {
    private final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }

    public Call call() {
        return HttpClientManager.getInstance().getClient().newCall(request);
    }

    /**
     * Sends the request asynchronously; the result reaches callback on the main thread.
     */
    public void execute(ResultCallback callback) {
        HttpClientManager.getInstance().enqueue(this, callback);
    }
}
