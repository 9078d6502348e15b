/*
 * Posts message 1 to the button's handler from the timer thread, so the view is updated by that
 * handler.
 */
package weight;

import java.util.TimerTask;

/**
 * TimeButton 定时任务: 在计时线程上每秒向按钮的 handler 发一次消息
 */
class CountdownTask extends TimerTask {

    final TimeButton button;

    CountdownTask(TimeButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.handler.sendEmptyMessage(1);
    }
}
