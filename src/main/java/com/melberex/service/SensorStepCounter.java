/*
 * Counts steps with the hardware step counter, or with the step detector if there is no counter.
 * registerSensorListener picks the sensor and records the choice in sensorMode. onSensorChanged
 * turns each event into the inherited steps total and passes it to stepNotifier. In counter mode
 * the total is measured from a daily base reading, stored in SpUtils under the current date key.
 */
package com.melberex.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Log;

import listeners.PositionClickListener;

import com.melberex.step.StepCounterBase;

import util.DateFormatter;
import util.SpUtils;

/**
 * 使用系统计步传感器的计步器
 * 
 * @see android.hardware.Sensor#TYPE_STEP_COUNTER
 * @see android.hardware.Sensor#TYPE_STEP_DETECTOR
 *
 */
public class SensorStepCounter extends StepCounterBase {
	private final String logTag = "StepInPedometer";
	
	private int lastSensorValue = 0;
	private int baseSteps;
	private boolean baseSaved;
	private StepService stepService;
	private int sensorMode = -1;
	
	private String prefKey = "hula_gym_step";

	public SensorStepCounter(Context context, PositionClickListener stepCallback) {
		super(context, stepCallback);
		// The Context must be a StepService; any other type makes this cast throw
		// ClassCastException.
		stepService = (StepService) context;
		loadBaseSteps();
	}
	
	public void loadBaseSteps() {
		String key = DateFormatter.getCurrentDate();
		// The default of -1 means no base reading has been stored for today yet.
		baseSteps = (Integer)SpUtils.get(stepService, key, -1);
		baseSaved = baseSteps == -1 ? false : true;
	}
	@Override
	protected void startCounting() {
		registerSensorListener();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		lastSensorValue = (int)event.values[0];
		if (sensorMode == 0) {
			//使用计步传感器
			steps = computeSteps(lastSensorValue);
		} else if (sensorMode == 1) {
			//使用监听器计步时，步数+1
			steps += lastSensorValue;
		}
		stepNotifier.notifySteps(steps);
	}
	
	private int computeSteps(int rawValue) {
		int actual = 0;
		// A raw value of zero, or one below the service's stepOffset, is treated as a reboot.
		// Since lastSensorValue equals rawValue here, offset 500 and raw 120 give 620.
		if (stepService.stepOffset > rawValue || rawValue == 0) {
			//机器重启了，0为机器开机
			actual = lastSensorValue + stepService.stepOffset;
		}
		else {
			//没有重启
			if (!baseSaved) {
				baseSteps = rawValue;
				baseSaved = true;
				String key = DateFormatter.getCurrentDate();
				SpUtils.put(stepService, key, baseSteps);
			}
			if (baseSteps > rawValue) {
				//baseSteps没有更新成功
				actual = 0;
			}
			else {
				//相差的步数
				actual = rawValue - baseSteps;
			}
		}
		return actual;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	private void registerSensorListener() {
		Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		// The counter sensor is preferred. If neither sensor exists, isRunning becomes false and
		// no listener is registered.
		if (countSensor != null) {
			sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_UI);
			isRunning = true;
			sensorMode = 0;
			return;
		} else if (detectorSensor != null) {
			sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_UI);
			isRunning = true;
			sensorMode = 1;
			return;
		}
		isRunning = false;
		Log.v(logTag, "Count sensor not available!");
	}

}
