/*
 * Drives ConfirmActivity's countdown. It reposts itself on the activity's handler one second later
 * for as long as startCountdown returns true.
 */
package com.melberex.activity;

/**
 * 每秒刷新一次剩余时间，时间到了就不再刷新
 */
class CountdownRunnable implements Runnable {
    final ConfirmActivity activity;

    CountdownRunnable(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.startCountdown()) {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
