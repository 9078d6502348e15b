/*
 * Button that fires a callback repeatedly while it is held down. A long click makes
 * StartRepeatListener start a background RepeatRunnable that polls isPressed. On every fifth poll
 * it sends a message to RepeatHandler, which runs on the thread that built the button and calls
 * the OnRepeatListener. Releasing the button ends the loop and the thread.
 */
package com.melberex.view.bottomview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import java.lang.ref.WeakReference;

/**
 * 长按重复触发事件
 */
public class LongClickButton extends Button {

    /** 按钮事件监听器 */
    private OnRepeatListener repeatListener;

    /** 事件间隔 */
    private long repeatInterval;

    private RepeatHandler handler;

    public LongClickButton(Context context) {
        super(context);
        init();
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        handler = new RepeatHandler(this);
        setOnLongClickListener(new StartRepeatListener(this));
    }

    /**
     * interval is the time in milliseconds between callbacks. The polling thread sleeps interval /
     * 5 per tick, so 100 gives a check every 20 ms and a callback every fifth check, about every
     * 100 ms.
     */
    public void setRepeatListener(OnRepeatListener listener, long interval) {
        repeatListener = listener;
        repeatInterval = interval;
    }

    public void setLongClickRepeatListener(OnRepeatListener listener) {
        setRepeatListener(listener, 100);
    }

    public interface OnRepeatListener {
        public void onRepeat();
    }

    /**
     * Holds the button weakly so queued messages do not keep it alive; if it has been collected,
     * the message is dropped. If no listener has been set, the message is also ignored.
     */
    private static class RepeatHandler extends Handler {
        private WeakReference<LongClickButton> buttonRef;

        RepeatHandler(LongClickButton button) {
            this.buttonRef = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LongClickButton button = buttonRef.get();

            if (button == null) {
                return;
            }

            if (button.repeatListener != null) {
                button.repeatListener.onRepeat();
            }
        }
    }

    class RepeatRunnable implements Runnable {

        private int pressCount;

        @Override
        public void run() {
            // isPressed is read from the background thread; once it turns false the loop exits and
            // the thread finishes.
            while (LongClickButton.this.isPressed()) {
                pressCount++;
                // Each long click creates a new runnable, so pressCount starts at 0 and the first
                // callback comes on the fifth tick.
                if (pressCount % 5 == 0) {
                    handler.sendEmptyMessage(1);
                }
                // This is integer division: 100 gives 20 ms, while values under 5, including the
                // unset 0, give no sleep between polls.
                SystemClock.sleep(repeatInterval / 5);
            }
        }
    }
}
