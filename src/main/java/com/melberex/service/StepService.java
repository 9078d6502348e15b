/*
 * Counts today's steps in a background service and keeps the total saved per day. onCreate
 * restores the count stored under today's date into the shared StepCounterBase.steps, listens for
 * screen and time broadcasts, starts a counter and begins a save loop on the handler. Every count
 * reaches notifySteps, which publishes it and forwards it to the single bound client if there is
 * one. Because the date is part of the preferences key, each day's count is stored separately, and
 * onDateChanged saves under the old day before it switches to the new one.
 */
package com.melberex.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.classic.okhttp.AppConfig;
import com.melberex.constants.IntentKeys;
import com.melberex.step.StepCounterBase;

import listeners.PositionClickListener;
import util.DateFormatter;
import util.SpUtils;

/**
 * 计步服务：用计步传感器（没有时用加速度传感器）数今天的步数，每隔 screenOffDelay 存一次；今天的步数放在
 * AppConfig.configValue（步数页面读它、reportWalk 上传它）。绑定的页面发 what 0 并带上 replyTo，
 * 之后每次步数变化都用 what 0、Bundle 里的 IntentKeys.STEP 回给它
 */
public class StepService extends Service implements PositionClickListener {
    /**
     * The same code is used in both directions: a client sends it with replyTo to register, and
     * the service sends it back with the step count.
     */
    private static final int MSG_CLIENT = 0;
    /**
     * Self-repeating save tick: each tick saves and queues the next one, until onDestroy clears
     * the handler's queue.
     */
    private static final int MSG_SAVE = 1;
    /**
     * 存步数的间隔：亮屏 30 秒，灭屏 60 秒
     */
    static int screenOffDelay = 30 * 1000;
    /**
     * Today's steps saved before this service started; the sensor counter adds it after a reboot.
     */
    int stepOffset;
    /**
     * Date string that the current count belongs to; it is part of the preferences key and is
     * compared with the current date in onDateChanged.
     */
    private String today;
    private StepCounterBase counter;
    private ScreenStateReceiver screenReceiver;
    /**
     * Only one client is kept: a new MSG_CLIENT replaces it, and a failed send clears it.
     */
    private Messenger client;
    /**
     * A no-argument Handler, so it runs on the thread that creates the service; it handles both
     * client registration and the save tick.
     */
    private final Handler handler = new StepHandler(this);
    private final Messenger messenger = new Messenger(handler);

    @Override
    public void onCreate() {
        super.onCreate();
        today = DateFormatter.getCurrentDate();
        // Restores today's saved count, or 0 if there is none, so a restarted service continues
        // from its last save; for example, 1200 saved earlier starts the count at 1200.
        stepOffset = (Integer) SpUtils.get(this, IntentKeys.KEY_TODAY_BASE_STEP + today, 0);
        // Set before the counter starts, so the shared count begins at the restored value.
        StepCounterBase.steps = stepOffset;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        screenReceiver = new ScreenStateReceiver(this);
        // Unregistered as the first step in onDestroy.
        registerReceiver(screenReceiver, filter);
        startCounting();
        // Publishes the restored count at once, before the counter has reported anything.
        notifySteps(stepOffset);
        // First save tick; StepHandler then keeps the loop going.
        handler.sendEmptyMessageDelayed(MSG_SAVE, screenOffDelay);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        // Stops the save loop and drops any queued client messages before the final save in
        // stopCounting.
        handler.removeCallbacksAndMessages(null);
        stopCounting();
        super.onDestroy();
    }

    private void startCounting() {
        counter = new SensorStepCounter(this, this);
        // Falls back to the acceleration counter when the sensor counter reports that no usable
        // sensor exists.
        if (!counter.start()) {
            counter = new AccelerationStepCounter(this, this);
            counter.start();
        }
    }

    /**
     * 存下今天的步数并停止计步
     */
    void stopCounting() {
        // Saves first, while the count still belongs to today.
        saveSteps();
        counter.stop();
    }

    /**
     * 重新注册计步器
     */
    void resumeCounting() {
        // Builds a fresh counter after stopping the old one; the static steps value carries over
        // unchanged.
        counter.stop();
        startCounting();
    }

    /**
     * 跨天时把前一天的步数存好，从 0 开始数新的一天
     */
    void onDateChanged() {
        String date = DateFormatter.getCurrentDate();
        // Returns early when the date has not changed, so repeated calls on the same day keep the
        // count.
        if (date.equals(today)) {
            return;
        }
        // Saves under the old date's key before today changes; steps from day A are written to day
        // A's key, then day B starts from 0.
        saveSteps();
        today = date;
        stepOffset = 0;
        StepCounterBase.steps = 0;
        if (counter instanceof SensorStepCounter) {
            ((SensorStepCounter) counter).loadBaseSteps();
        }
        notifySteps(0);
    }

    private void saveSteps() {
        SpUtils.put(this, IntentKeys.KEY_TODAY_BASE_STEP + today, StepCounterBase.steps);
    }

    @Override
    public void notifySteps(int steps) {
        // Updated even when no client is bound, so anything reading AppConfig sees the latest
        // count.
        AppConfig.configValue = String.valueOf(steps);
        if (client == null) {
            return;
        }
        Message msg = Message.obtain(null, MSG_CLIENT);
        Bundle data = new Bundle();
        data.putInt(IntentKeys.STEP, steps);
        msg.setData(data);
        try {
            client.send(msg);
        } catch (RemoteException e) {
            // After a failed send the client is forgotten until another one registers with
            // MSG_CLIENT.
            client = null;
        }
    }

    /**
     * Dispatches the two message codes and reaches the service through a plain field.
     */
    static class StepHandler extends Handler {
        final StepService service;

        StepHandler(StepService service) {
            this.service = service;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CLIENT) {
                // Keeps the sender's replyTo Messenger and immediately sends it the current count,
                // so it does not have to wait for the next step.
                service.client = msg.replyTo;
                service.notifySteps(StepCounterBase.steps);
            } else if (msg.what == MSG_SAVE) {
                service.saveSteps();
                // Re-queues itself, so a save happens every screenOffDelay ms (30000 as
                // initialised here) for as long as the service lives.
                sendEmptyMessageDelayed(MSG_SAVE, screenOffDelay);
            }
        }
    }
}
