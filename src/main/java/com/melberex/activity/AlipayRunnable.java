/*
 * Runs the blocking Alipay PayTask call on a worker thread, paying with the activity's
 * orderRemark, then hands the raw result string to timerHandler.
 */
package com.melberex.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

    final OrderDetailActivity activity;

    AlipayRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(activity.orderRemark, true);

        Message msg = new Message();
        // Message 200 is the case OrderDetailHandler parses as a payment result.
        msg.what = 200;
        msg.obj = result;
        activity.timerHandler.sendMessage(msg);
    }
}
