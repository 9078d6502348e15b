/*
 * Each message lowers every order's payOverTime by one, gives the list to the adapter, relays out
 * the list, and posts the next message 1000 ms later. Once started, it repeats about every second
 * until its messages are removed.
 */
package com.melberex.activity;

import android.os.Handler;
import android.os.Message;

import com.classic.okhttp.beans.HVMyOrderInfoBean;

class MyOrderCountdownHandler extends Handler {
    final MyOrderActivity activity;

    MyOrderCountdownHandler(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // counts each order's remaining pay time down once per second
        for (HVMyOrderInfoBean item : this.activity.orders) {
            // For example, 60 becomes 59. The value is not clamped, so 0 becomes -1 on the next
            // tick.
            item.setPayOverTime(item.getPayOverTime() - 1);
        }
        this.activity.adapter.setOrders(this.activity.orders);
        this.activity.mLvMyOrder.requestLayout();
        this.activity.handler.sendEmptyMessageDelayed(0, 1000L);
    }
}
