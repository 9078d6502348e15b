/*
 * Tests push registration, push message handling and step counting under Robolectric. setUp starts
 * an AppServer and adds a step counter sensor to the shadow SensorManager. walk feeds readings
 * from that sensor to every registered listener, as StepService or the app would register them.
 * tearDown stops the server and puts the static AppConfig.configValue back to "0", so step values
 * do not carry into the next test.
 */
package com.melberex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVWalkInfoBean;
import com.igexin.sdk.message.GTTransmitMessage;
import com.melberex.AppTestSupport;
import com.melberex.R;
import com.melberex.activity.MainActivity;
import com.melberex.activity.MyMessageActivity;
import com.melberex.activity.WebViewActivity;
import com.melberex.helper.WebAppInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import standin.server.AppServer;

/**
 * Push (client id, message) and step counting, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStepTest {
    private static final String PHONE = "13900000001";
    private AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built with each test instance from the application's sensor service, before setUp adds the
     * counter.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    private final Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        sensors.addSensor(counter);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
        // configValue is static and the step tests change it, so it is reset here.
        AppConfig.configValue = "0";
    }

    /** Logged in, the app from its launcher to the main tabs. */
    private MainActivity startApp() throws Exception {
        // Logging in before launch means the main tabs open with the test phone's session.
        AppTestSupport.logIn(server, PHONE);
        return AppTestSupport.startApp();
    }

    private void walk(int counterValue) {
        // The timestamp is set to the reading itself, so each reading carries a distinct time.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                .setValues(new float[]{counterValue}).setTimestamp(counterValue).build());
    }

    @Test
    public void clientIdRegisteredAndMessageOpensMessages() throws Exception {
        startApp();
        // the push SDK registers, then hands the client id to the app, which sends it to the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The push SDK's client id must be present before the server is checked for it.
        assertFalse(AppConfig.clientId.isEmpty());
        AppTestSupport.waitUntil("client id registered", () -> AppConfig.clientId.equals(server.pushClientId(PHONE)));

        // An empty transmitted message is enough to open the messages screen.
        new IntentService().onReceiveMessageData(app, new GTTransmitMessage());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), intent.getComponent().getClassName());
        MyMessageActivity messages = AppTestSupport.start(MyMessageActivity.class, intent);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_message);
        AppTestSupport.waitUntil("messages shown", () -> list.getChildCount() > 0);
        assertEquals("欢迎", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void sensorStepsReachTheServer() throws Exception {
        MainActivity main = startApp();
        // the step counter's first reading of the day is the base
        walk(5000);
        // Today's steps are 17000 − 5000 = 12000.
        walk(17000);
        WebViewActivity page = AppTestSupport.start(WebViewActivity.class, new Intent(main, WebViewActivity.class)
                .putExtra("title", "计步").putExtra("url", AppConfig.aboutUrl));
        WebView web = (WebView) page.findViewById(R.id.wb_webview);
        // The page reaches the step bridge under the name HvJsApi. Each call answers through the
        // named JavaScript callback.
        WebAppInterface bridge = (WebAppInterface) shadowOf(web).getJavascriptInterface("HvJsApi");
        bridge.getTodayStepCount("showSteps");
        AppTestSupport.settle();
        assertEquals("javascript:showSteps(12000)", shadowOf(web).getLastLoadedUrl());
        // Saving sends today's 12000 to the server, and getWalkInfo reads it back to confirm.
        bridge.saveTodayStepCount("onStepsSaved");
        AppTestSupport.settle();
        Recorder<HVWalkInfoBean> info = new Recorder<>();
        UserApi.getWalkInfo(main, false, info);
        assertEquals(12000, info.await().data.totalStepNumber);
    }

    // The day's base survives a restart of the service; after a reboot the counter restarts below
    // today's saved steps and counts on from them.
    @Test
    public void dayBaseKeptAcrossRestartAndReboot() {
        ServiceController<StepService> first = Robolectric.buildService(StepService.class).create();
        walk(5000);
        walk(6000);
        // The first service saw 6000 − 5000 = 1000 steps before it was destroyed.
        first.destroy();
        Robolectric.buildService(StepService.class).create();
        walk(6100);
        // 6100 − 5000 = 1100, so the restarted service kept the base of 5000.
        assertEquals("1100", AppConfig.configValue);
        walk(30);
        // 30 is below the base, so it is taken as a counter restarted from zero: 1000 + 30 = 1030,
        // continuing from the 1000 counted before the restart rather than from 1100.
        assertEquals("1030", AppConfig.configValue);
    }
}
