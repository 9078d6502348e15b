package com.melberex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.melberex.AppTestSupport;
import com.melberex.R;
import com.melberex.activity.MyMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppServer;

/**
 * Job 29: a pushed message opens the user's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushedMessageOpensMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.logIn(Robolectric.buildActivity(Activity.class).setup().get(), server, "13900000001");
        // the push SDK hands a message to the app's intent service
        new IntentService().onReceiveMessageData(app, new GTTransmitMessage());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), intent.getComponent().getClassName());
        MyMessageActivity screen = AppTestSupport.start(MyMessageActivity.class, intent);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_message);
        AppTestSupport.waitUntil("messages shown", () -> list.getChildCount() > 0);
        assertEquals("欢迎", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
