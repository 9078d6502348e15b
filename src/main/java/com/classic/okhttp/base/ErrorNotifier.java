/*
 * Runnable that delivers a failure to a ResultCallback, then signals completion through onAfter.
 */
package com.classic.okhttp.base;

import com.classic.okhttp.base.callback.ResultCallback;

class ErrorNotifier implements Runnable {
    final HttpClientManager client;
    final ResultCallback callback;
    final int code;
    final Exception exception;

    ErrorNotifier(HttpClientManager client, ResultCallback callback, int code, Exception exception) {
        this.client = client;
        this.callback = callback;
        this.code = code;
        this.exception = exception;
    }

    @Override
    public void run() {
        // A null exception yields an empty message rather than null, and the second argument is
        // always passed as null.
        callback.onFailure(code, null, exception == null ? "" : exception.getMessage());
        callback.onAfter();
    }
}
