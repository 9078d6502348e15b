/*
 * Bridges OkHttp's Callback to ResultCallback by sorting each outcome into success, HTTP status
 * failure or transport failure, then passing it to the manager's notify methods.
 */
package com.classic.okhttp.base;

import com.classic.okhttp.base.callback.ResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

class ResponseCallbackAdapter implements Callback {
    final HttpClientManager client;
    final ResultCallback callback;

    ResponseCallbackAdapter(HttpClientManager client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport errors carry INVALID_CODE (-1), since no status exists.
        client.notifyFailure(HttpClientManager.INVALID_CODE, e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Only status 200 counts as success; a 201 or 204 takes the status-failure path.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // Parsing runs on OkHttp's thread, before the result is posted.
            Object object = callback.parseResponse(response);
            client.notifySuccess(object, callback);
        } else {
            // Closing the unread body releases the connection.
            response.body().close();
            client.notifyStatusFailure(response.code(), callback);
        }
    }
}
