/*
 * A JsonCallback that turns each outcome into a one-line string and keeps the delivered data, so
 * tests can assert on both after await returns. Only onFinish sets finished, so await waits for
 * the finish callback and not just the outcome.
 */
package com.classic.okhttp.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.classic.okhttp.callback.JsonCallback;

/**
 * A JsonCallback that records how a request ended.
 */
public class Recorder<T> extends JsonCallback<T> {
    public boolean finished;
    public String outcome;
    public T data;

    /**
     * Runs the main looper, where the callbacks are posted, until the outcome has arrived.
     */
    public Recorder<T> await() throws InterruptedException {
        // Polls up to 1000 times at 10 ms each, about 10 seconds, idling Robolectric's main looper
        // each time so that the posted callbacks run on this thread.
        for (int i = 0; i < 1000 && !finished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if onFinish has not arrived within that limit.
        assertTrue("no answer reached the callback", finished);
        return this;
    }

    @Override
    public void onSuccess(T data, String message) {
        this.outcome = "success " + message;
        this.data = data;
    }

    @Override
    public void onError(int code, T data, String message) {
        this.outcome = "error " + code + " " + message;
        this.data = data;
    }

    @Override
    public void onFailure(int code) {
        // No data is given on failure, so data keeps its earlier value, which is null for a fresh
        // Recorder.
        this.outcome = "failure " + code;
    }

    @Override
    public void onFinish(int id) {
        finished = true;
    }
}
