package com.melberex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepCountTest {
    @Test
    public void counts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadow.addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        final int[] got = {-1};
        Messenger reply = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got[0] = msg.getData().getInt("step");
            }
        });
        Message m = Message.obtain(null, 0);
        m.replyTo = reply;
        new Messenger(service.onBind(new Intent())).send(m);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got[0]);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000}).setTimestamp(1).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{17000}).setTimestamp(2).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12000, got[0]);
    }
}
