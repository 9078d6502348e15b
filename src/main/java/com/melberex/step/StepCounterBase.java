package com.melberex.step;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import listeners.PositionClickListener;

/**
 * 计步器基类：子类在 startCounting 里注册自己的传感器，把今天的步数记在 steps 里并报给 stepNotifier
 */
public abstract class StepCounterBase implements SensorEventListener {
    /**
     * Today's steps, shared by whichever counter is running.
     */
    public static int steps;
    protected final Context context;
    protected final PositionClickListener stepNotifier;
    protected SensorManager sensorManager;
    /**
     * Set by startCounting: false when the device has no sensor this counter can use.
     */
    public boolean isRunning;

    public StepCounterBase(Context context, PositionClickListener stepNotifier) {
        this.context = context;
        this.stepNotifier = stepNotifier;
    }

    /**
     * 开始计步，返回是否有可用的传感器
     */
    public boolean start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        startCounting();
        return isRunning;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        isRunning = false;
    }

    protected abstract void startCounting();
}
