package com.melberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.helper.SessionManager;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import standin.server.AppServer;

/**
 * Shared by the app's tests: the stand-in server, starting screens as Android does, and waiting for
 * the app's requests to come back (their callbacks are posted to the main looper).
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a fresh stand-in server, points the app at it and logs any user out. */
    public static AppServer startServer() {
        AppServer server = AppServer.start(0);
        AppConfig.baseUrl = server.url();
        if (SessionManager.getInstance() != null) {
            SessionManager.getInstance().setToken("");
        }
        return server;
    }

    /** Runs the main looper until no request of the app is running or queued and nothing is left to run. */
    public static void settle() {
        Dispatcher dispatcher = HttpClientManager.getInstance().getClient().dispatcher();
        for (int quiet = 0, i = 0; quiet < 3 && i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            if (busy) {
                sleep();
            }
        }
    }

    /** Settles, then waits (up to 15 s) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            settle();
            sleep();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Creates, starts and resumes the screen with the intent, as Android does, then settles. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that `from` asked to open last, checking that it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Signs the phone in with the SMS code the server sent, and keeps the token as the login screens do. */
    public static void logIn(Activity activity, AppServer server, String phone) throws InterruptedException {
        Recorder<Object> sent = new Recorder<>();
        UserApi.sendVerifyCode(activity, phone, ApiEnums.AuthAction.Login, false, sent);
        sent.await();
        Recorder<String> token = new Recorder<>();
        UserApi.loginWithVerify(activity, phone, server.smsCode(phone), false, token);
        assertNotNull(token.await().outcome, token.data);
        SessionManager.getInstance().setToken(token.data);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
