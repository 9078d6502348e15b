package com.melberex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the order when the screen turns back on: the pay countdown does not tick while the
 * device sleeps, so the server's remaining time is read again.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final OrderDetailActivity activity;

    ScreenStateReceiver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            activity.loadOrderDetail();
        }
    }
}
