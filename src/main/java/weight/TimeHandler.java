/*
 * Each message either shows the remaining whole seconds and subtracts 1000 ms, or at zero or below
 * restores the default text, re-enables the button and stops the timer.
 */
package weight;

import android.os.Handler;
import android.os.Message;

/**
 * TimeButton 每秒显示剩余秒数并减去一秒, 到 0 恢复默认文字
 */
class TimeHandler extends Handler {

    final TimeButton button;

    TimeHandler(TimeButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        if (button.remainingMillis <= 0) {
            button.setText(button.defaultText);
            button.setEnabled(true);
            button.stopTimer();
            return;
        }
        // Integer division rounds down; 3000 shows 3, then 2 and 1, and the next message sees 0.
        button.setText(button.remainingMillis / 1000L + button.countdownSuffix);
        button.remainingMillis -= 1000L;
    }
}
