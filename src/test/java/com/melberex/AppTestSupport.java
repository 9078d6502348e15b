package com.melberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.activity.MainActivity;
import com.melberex.activity.WelcomActivity;
import com.melberex.helper.CityManager;
import com.melberex.helper.SessionManager;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import standin.server.AppServer;

/**
 * Shared by the app's tests: the stand-in server, the state that outlives a test, starting screens as
 * Android does (and destroying them after the test), and waiting for the app's requests to come back
 * (their callbacks are posted to the main looper).
 */
public final class AppTestSupport {
    /** The screens the test opened, destroyed after it: their EventBus subscriptions must not answer the next test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppTestSupport() {
    }

    /** Starts a fresh stand-in server, points the app at it, logs any user out and clears what outlives a test. */
    public static AppServer startServer() {
        AppServer server = AppServer.start(0);
        AppConfig.baseUrl = server.url();
        if (SessionManager.getInstance() != null) {
            SessionManager.getInstance().setToken("");
        }
        newProcess();
        return server;
    }

    /** Destroys the screens the test opened, lets their requests end and stops the server. */
    public static void stopServer(AppServer server) {
        closeAll();
        settle();
        server.stop();
    }

    /**
     * What a new process starts without: the main tabs, the city manager (its city, its file paths), and
     * ButterKnife's bound clicks shut (statically, for one main-looper turn after each click).
     */
    public static void newProcess() {
        MainTabs.reset();
        try {
            Field cities = CityManager.class.getDeclaredField("instance");
            cities.setAccessible(true);
            cities.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens the test opened. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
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

    /** Creates, starts and resumes the screen with the intent, as Android does, then settles; the screen is kept. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        controller.setup();
        settle();
        return controller;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return open(screen, intent).get();
    }

    /** Starts the screen that `from` asked to open last, checking that it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The host's part: the launcher activity that the manifest names (the splash), its 2 s timer, then the screen it opens. */
    public static MainActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomActivity.class.getName(), launch.getComponent().getClassName());
        WelcomActivity splash = start(WelcomActivity.class, launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, MainActivity.class);
    }

    /** Signs the phone in from a plain screen, which is given back for the test's own requests. */
    public static Activity logIn(AppServer server, String phone) throws InterruptedException {
        Activity host = start(Activity.class, new Intent());
        logIn(host, server, phone);
        return host;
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

    /** The text of the TextView with the id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts that the shown TextViews under the view hold, one a line, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
