/*
 * Drives a once-per-second countdown in the profile screen. Each message lowers the fragment's
 * remaining time, redraws the text, and either schedules the next tick or stops when the text
 * reads as expired.
 */
package com.melberex.fragment;

import android.os.Handler;
import android.os.Message;

import com.melberex.R;

import util.StringUtils;

class CountdownHandler extends Handler {
    final MineFragment fragment;

    CountdownHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        //更新倒计时的数据
        if (fragment.mLeaveTime > 0) {
            // The time stops at zero and never goes negative.
            fragment.mLeaveTime--;
        }
        StringUtils.showCountdown(fragment.mLeaveTime, fragment.mTvRemind);
        // Expiry is found by comparing the shown text with the str_over_time string, so it depends
        // on how StringUtils.showCountdown formats zero.
        fragment.unusedFlag = fragment.mTvRemind.getText().toString().equals(fragment.getResources().getString(R.string.str_over_time));
        if (fragment.unusedFlag) {
            fragment.mTvRemind.setText("");
            // Removing all pending messages ends the loop; otherwise the handler posts message 0
            // to itself again one second later.
            fragment.countdownHandler.removeCallbacksAndMessages(null);
        } else {
            fragment.countdownHandler.sendEmptyMessageDelayed(0, 1 * 1000);//每隔1s执行一次
        }
    }
}
