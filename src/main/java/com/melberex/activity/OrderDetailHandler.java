/*
 * Drives the order detail screen's payment countdown and Alipay result handling. Message 101 ticks
 * the remaining time and reschedules itself every second until the timeout text appears. Message
 * 200 parses the result string that AlipayRunnable posts.
 */
package com.melberex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.melberex.R;
import com.melberex.pay.PayResult;

import util.StringUtils;

class OrderDetailHandler extends Handler {

    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            // Payment countdown tick, once per second
            case 101:
                // Clamps at zero, so repeated ticks never make payOverTime negative.
                if (activity.payOverTime > 0) {
                    activity.payOverTime--;
                }
                StringUtils.showCountdown(activity.payOverTime, activity.mTvLaveTime);
                if (activity.payDialog != null) {
                    StringUtils.showCountdown(activity
                            .payOverTime, activity.payDialog.tvLaveTime);
                }
                // Timeout is detected from the displayed text, so it relies on showCountdown
                // writing exactly the str_over_time string. Once the text matches, ticking stops
                // and the timeout dialog opens.
                activity.showTip = activity.mTvLaveTime.getText()
                        .toString().equals(activity.getResources().getString(R.string.str_over_time));

                if (activity.showTip) {
                    activity.showPayTimeoutDialog();
                } else {
                    activity.timerHandler.sendEmptyMessageDelayed(101, 1000L);
                }
                break;
            // Result of the Alipay payment task
            case 200:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status 9000 goes on to query the server for the pay status. 8000 only shows a
                // pending toast, and any other status shows a failure toast and calls
                // showWxPayFail.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.queryPayStatus();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        activity.showWxPayFail();
                    }
                }
                break;
            default:
                break;
        }
    }
}
