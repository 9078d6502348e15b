/*
 * Runnable that reports a non-200 HTTP status code to a ResultCallback, then calls onAfter.
 */
package com.classic.okhttp.base;

import com.classic.okhttp.base.callback.ResultCallback;

class StatusNotifier implements Runnable {
    final HttpClientManager client;
    final ResultCallback callback;
    final int code;

    StatusNotifier(HttpClientManager client, ResultCallback callback, int code) {
        this.client = client;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        // onAfter follows the status report, as in the other notifiers.
        callback.onStatusFailure(code);
        callback.onAfter();
    }
}
