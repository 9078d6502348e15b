/*
 * Counts steps from the accelerometer for StepCounterBase. startCounting registers this object as
 * the listener, and onSensorChanged turns the acceleration magnitude into step events.
 * StepListener.onStep adds those steps to steps and notifies stepNotifier. A step is a rise above
 * PEAK after the magnitude was below VALLEY, at least MIN_STEP_NANOS after the last counted step.
 * The first step of a walk starts a Timer that runs StepStopTask every STOP_CHECK_MS; stop cancels
 * it.
 */
package com.melberex.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.melberex.step.StepCounterBase;

import java.util.Timer;

import listeners.PositionClickListener;

/**
 * 没有计步传感器时用加速度传感器计步：加速度大小越过阈值记一步；一次走动满 WALK_STEPS 步才开始计入，
 * StepStopTask 每 STOP_CHECK_MS 查一次，期间没有新步数就算停下
 */
public class AccelerationStepCounter extends StepCounterBase {
    /**
     * The magnitude is in m/s², and at rest gravity puts it near 9.8, below VALLEY. The gap
     * between 10.5 and 11.5 keeps jitter around one line from counting twice.
     */
    private static final float PEAK = 11.5f;
    private static final float VALLEY = 10.5f;
    /**
     * 250,000,000 ns is 0.25 s, so at most four steps per second are counted.
     */
    private static final long MIN_STEP_NANOS = 250000000L;
    /**
     * For example, steps 1 to 4 of a walk are held in stillCount, and on the 5th, steps grows by 4
     * + 1 = 5.
     */
    private static final int WALK_STEPS = 5;
    private static final long STOP_CHECK_MS = 3000;

    /**
     * Created by onStep at the start of each walk and cancelled in stop.
     */
    Timer timer;
    /**
     * Steps detected in the current walk.
     */
    int idleCount;
    /**
     * Steps at the stop task's last check; -1 while no walk is going on.
     */
    int lastSteps = -1;
    /**
     * Steps held back until the walk reaches WALK_STEPS.
     */
    static int stillCount;
    private final StepListener stepListener = new StepListener();
    /**
     * True from a peak until the magnitude drops below VALLEY, so one rise gives at most one step.
     */
    private boolean aboveValley;
    private long lastStepTime;

    public AccelerationStepCounter(Context context, PositionClickListener stepCallback) {
        super(context, stepCallback);
    }

    @Override
    protected void startCounting() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // isRunning is true only when an accelerometer exists and registration succeeded.
        isRunning = sensor != null && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // For example, (0, 0, 9.8) gives 9.8, which is below VALLEY and rearms the next peak.
        double magnitude = Math.sqrt(x * x + y * y + z * z);
        if (magnitude < VALLEY) {
            aboveValley = false;
        } else if (magnitude > PEAK && !aboveValley) {
            aboveValley = true;
            // SensorEvent timestamps are in nanoseconds, and lastStepTime changes only when a step
            // is counted.
            if (event.timestamp - lastStepTime >= MIN_STEP_NANOS) {
                lastStepTime = event.timestamp;
                stepListener.onStep();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void stop() {
        super.stop();
        if (timer != null) {
            timer.cancel();
        }
        // -1 marks no walk, so the next step starts a new Timer.
        lastSteps = -1;
    }

    class StepListener {
        /**
         * Returns the outer counter to holders of this StepListener, such as the StepStopTask
         * built in onStep.
         */
        AccelerationStepCounter getCounter() {
            return AccelerationStepCounter.this;
        }

        /**
         * Synchronized on this StepListener, the same object that is handed to StepStopTask.
         */
        synchronized void onStep() {
            // The first check runs STOP_CHECK_MS (3000 ms) after the walk starts, and every 3000
            // ms after that.
            if (lastSteps == -1) {
                //开始走动
                lastSteps = steps;
                timer = new Timer();
                timer.schedule(new StepStopTask(this), STOP_CHECK_MS, STOP_CHECK_MS);
            }
            idleCount++;
            if (idleCount < WALK_STEPS) {
                stillCount++;
                return;
            }
            // From the 5th step on, stillCount is 0, so each later step adds exactly 1.
            steps += stillCount + 1;
            stillCount = 0;
            stepNotifier.notifySteps(steps);
        }
    }
}
