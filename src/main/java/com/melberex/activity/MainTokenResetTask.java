/*
 * A timer task that clears MainActivity.exitPressed when it runs, so a flag set earlier expires
 * after the timer's delay.
 */
package com.melberex.activity;

import java.util.TimerTask;

class MainTokenResetTask extends TimerTask {
    final MainActivity activity;

    MainTokenResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.exitPressed = false;
    }
}
