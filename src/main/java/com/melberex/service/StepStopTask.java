/*
 * A timer task that stops counting once steps stop changing. If the shared StepCounterBase.steps
 * equals the counter's lastSteps from the previous run, it cancels the counter's timer and resets
 * idleCount, lastSteps and stillCount. Otherwise it records the current total.
 */
package com.melberex.service;

import android.util.Log;

import com.melberex.step.StepCounterBase;

import java.util.TimerTask;

class StepStopTask extends TimerTask {
	final AccelerationStepCounter.StepListener listener;
	StepStopTask(AccelerationStepCounter.StepListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		// the counter that owns the listener
		AccelerationStepCounter counter = listener.getCounter();
		if (counter.lastSteps == StepCounterBase.steps) {
			counter.timer.cancel();
			counter.idleCount = 0;
			counter.lastSteps = -1;
			AccelerationStepCounter.stillCount = 0;
			Log.v("StepInAcceleration", "停止计步：" + StepCounterBase.steps);
		}
		else {
			counter.lastSteps = StepCounterBase.steps;
			}
		}
	};
