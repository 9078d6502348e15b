/*
 * Button that requests a verification code and then counts down. setStartOrNot(true) creates a new
 * Timer and CountdownTask, shows the seconds left followed by countdownSuffix, disables the button
 * and schedules the task every second starting now. setStartOrNot(false) or detaching from the
 * window cancels the timer, and setStartOrNot(false) also restores defaultText and re-enables the
 * button. Clicks are split: the button registers itself with the framework and forwards each click
 * to whatever listener was passed to setOnClickListener.
 */
package weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码定时获取按钮
 */

public class TimeButton extends Button implements View.OnClickListener {

    private long millisInFuture;
    String countdownSuffix;
    String defaultText;

    boolean countingDown;
    private final String timeKey;
    private final String cTimeKey;
    private Context context;

    private OnClickListener clickListener;
    private Timer timer;
    private TimerTask timerTask;

    public TimeButton(Context context) {
        super(context);
        // Default countdown is 60000 ms, that is 60 seconds.
        this.millisInFuture = 60000L;
        this.countdownSuffix = "秒后重新获取";
        this.defaultText = "获取验证码";
        this.timeKey = "time";
        this.cTimeKey = "ctime";
        countingDown = true;
        started = true;
        timestamps = new HashMap<>();
        handler = new TimeHandler(this);
        // Passes this, which the override below hands to super, so the button receives its own
        // clicks.
        setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.millisInFuture = 60000L;
        this.countdownSuffix = "秒后重新获取";
        this.defaultText = "获取验证码";
        this.timeKey = "time";
        this.cTimeKey = "ctime";
        countingDown = true;
        started = true;
        timestamps = new HashMap<>();
        handler = new TimeHandler(this);
        this.context = context;
        setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    Handler handler;
    long remainingMillis;
    Map<String, Long> timestamps;

    /**
     * 开启倒计时
     */
    private void startTimer() {
        countingDown = true;
        // Each start resets to the full duration; for example, 60000 ms is shown as 60 followed by
        // the suffix.
        remainingMillis = millisInFuture;
        if (timer != null) {
            // Cancels any earlier Timer so a previous countdown stops ticking.
            timer.cancel();
        }
        timer = new Timer();
        // A new task is made for each start because a TimerTask cannot be scheduled twice.
        timerTask = new CountdownTask(this);
    }

    private boolean started;

    /**
     * 是否开始倒计时
     */
    public void setStart(boolean start) {
        started = start;
    }

    /**
     * 停止定时器.
     */
    public void stopTimer() {
        started = true;
        countingDown = false;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        // Cleared so that the next start builds a fresh Timer, since a cancelled Timer accepts no
        // more tasks.
        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown before the button leaves the window.
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only a TimeButton listener (the button itself) is registered with the framework; any
        // other listener, null included, is stored and called from onClick, so outside callers
        // never replace the internal handler.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else {
            this.clickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
    }

    public void setStartOrNot(boolean start) {
        if (start) {
            startTimer();
            // Shows whole seconds: 60000 / 1000 = 60.
            setText(this.remainingMillis / 1000L + this.countdownSuffix);
            setEnabled(false);
            // Relies on startTimer having just created timer and timerTask; a 0 ms delay and a
            // 1000 ms period make the first tick run at once, then every second.
            timer.schedule(timerTask, 0L, 1000L);
        } else {
            stopTimer();
            setText(this.defaultText);
            setEnabled(true);
        }
    }

    /**
     * 设置倒计时过程中秒数后显示的字符串.
     */
    public TimeButton setCountdownSuffix(String text) {
        this.countdownSuffix = text;
        return this;
    }

    /**
     * 设置默认字符串
     */
    public TimeButton setDefaultText(String text) {
        this.defaultText = text;
        // The new text shows at once, even while a countdown is running.
        setText(this.defaultText);
        return this;
    }

    /**
     * 设置时间.
     */
    public TimeButton setMillisInFuture(long time) {
        // Takes effect on the next start, because startTimer copies it into remainingMillis.
        this.millisInFuture = time;
        return this;
    }

}
