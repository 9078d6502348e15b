/*
 * Runnable that hands a parsed response object to a ResultCallback's onSuccess, then calls onAfter
 * to mark the request finished.
 */
package com.classic.okhttp.base;

import com.classic.okhttp.base.callback.ResultCallback;

class SuccessNotifier implements Runnable {
    final HttpClientManager client;
    final ResultCallback callback;
    final Object object;

    SuccessNotifier(HttpClientManager client, ResultCallback callback, Object object) {
        this.client = client;
        this.callback = callback;
        this.object = object;
    }

    @Override
    public void run() {
        // The object was parsed before posting, so no I/O happens on this thread.
        callback.onSuccess(object);
        callback.onAfter();
    }
}
