/*
 * Robolectric tests that run the app's Api calls against an OkHttp MockWebServer on loopback. They
 * check how JsonCallback sorts a reply into onSuccess, onError or onFailure, and what a POST
 * request carries. Each case queues a reply through send, calls an Api method with a Recorder, and
 * blocks until the Recorder reports that the call finished. AppConfig's baseUrl, token and
 * deviceId are static, so they are captured when the instance is built and put back after each
 * test.
 */
package com.classic.okhttp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.json.JsonArrayImpl;
import com.classic.okhttp.model.ApiEnums;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.function.Consumer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Requests of the Api classes against a server on loopback, and the envelope rules of JsonCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Captured at construction, before setUp changes baseUrl. JUnit builds a new instance for each
     * test, so each test restores the values it started with.
     */
    private final String[] saved = {AppConfig.baseUrl, AppConfig.token, AppConfig.deviceId};
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl is then taken from the server, so
        // every Api path lands under /api/.
        server.start(InetAddress.getLoopbackAddress(), 0);
        AppConfig.baseUrl = server.url("/api/").toString();
        // A running Activity is built because each Api call takes one as its first argument.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        AppConfig.baseUrl = saved[0];
        AppConfig.token = saved[1];
        AppConfig.deviceId = saved[2];
    }

    @Test
    public void errorCodeZeroHandsDataToOnSuccessInTheCallbacksType() throws Exception {
        Recorder<HVUserBaseInfoBean> user = send(ok("{\"ErrorCode\":0,\"Message\":\"ok\",\"Data\":{\"userName\":\"amy\",\"isSetPwd\":true}}"),
                cb -> UserApi.getUserBaseInfo(activity, false, cb));
        // Recorder builds the outcome as "success" followed by the envelope's Message, which is
        // "ok" here.
        assertEquals("success ok", user.outcome);
        assertEquals("amy", user.data.getUserName());
        assertTrue(user.data.getIsSetPwd());

        // The same envelope with Data as a JSON array: the first element has no projectName and
        // still counts toward the size of 2.
        Recorder<ArrayList<HVProjectBean>> projects = send(ok("{\"ErrorCode\":0,\"Message\":\"\",\"Data\":[{\"projectId\":\"1\"},{\"projectId\":\"2\",\"projectName\":\"网球\"}]}"),
                cb -> CommonApi.getProjects(activity, "310101", false, cb));
        assertEquals(2, projects.data.size());
        assertEquals("网球", projects.data.get(1).getProjectName());

        // Data may also be a bare string or boolean; the callback's type parameter decides how it
        // is read.
        Recorder<String> token = send(ok("{\"ErrorCode\":0,\"Message\":\"\",\"Data\":\"tok-1\"}"),
                cb -> UserApi.login(activity, "13800000000", "x", false, cb));
        assertEquals("tok-1", token.data);

        Recorder<Boolean> cancelled = send(ok("{\"ErrorCode\":0,\"Message\":\"\",\"Data\":true}"),
                cb -> OrderApi.cancelOrder(activity, ApiEnums.SourceType.Venue, "o1", false, cb));
        assertEquals(Boolean.TRUE, cancelled.data);
    }

    @Test
    public void otherErrorCodesGoToOnErrorAndThePromptCodeToNeither() throws Exception {
        // A nonzero ErrorCode other than 201 ends in onError with the code and the Message. The
        // reply has no Data, so data stays null.
        Recorder<String> wrong = send(ok("{\"ErrorCode\":1102,\"Message\":\"帐号或密码错误\"}"),
                cb -> UserApi.login(activity, "13800000000", "x", false, cb));
        assertEquals("error 1102 帐号或密码错误", wrong.outcome);
        assertNull(wrong.data);

        // ErrorCode 201 calls none of the three outcome methods, yet onFinish still runs, since
        // await would otherwise fail the test.
        Recorder<String> prompt = send(ok("{\"ErrorCode\":201,\"Message\":\"稍后再试\"}"),
                cb -> UserApi.login(activity, "13800000000", "x", false, cb));
        assertNull(prompt.outcome);
    }

    @Test
    public void aStatusOtherThan200OrAnEmptyBodyIsAFailure() throws Exception {
        // HTTP 500 reaches onFailure with the status as its code.
        Recorder<String> status = send(new MockResponse().setResponseCode(500),
                cb -> UserApi.login(activity, "13800000000", "x", false, cb));
        assertEquals("failure 500", status.outcome);

        // A 200 reply with an empty body also fails, with code -1.
        Recorder<String> empty = send(ok(""), cb -> UserApi.login(activity, "13800000000", "x", false, cb));
        assertEquals("failure -1", empty.outcome);
    }

    @Test
    public void postBuilderSendsTheJsonBodyWithTheHeadersOfAppConfig() throws Exception {
        AppConfig.token = "tok-1";
        AppConfig.deviceId = "dev-1";
        this.<String>send(ok("{\"ErrorCode\":0,\"Message\":\"\",\"Data\":\"t\"}"),
                cb -> UserApi.login(activity, "13800000000", "e10adc", false, cb));

        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        assertEquals("POST /api/user/login", request.getMethod() + " " + request.getPath());
        assertEquals("application/json;charset=utf-8", request.getHeader("Content-Type"));
        // Checks the length and each key pair rather than the exact string, so the test does not
        // depend on the order in which the JSON keys are written.
        assertEquals("{\"phone\":\"13800000000\",\"pwd\":\"e10adc\"}".length(), body.length());
        assertTrue(body.contains("\"phone\":\"13800000000\"") && body.contains("\"pwd\":\"e10adc\""));
        // The Data header carries the same body, Base64-encoded without line breaks.
        assertEquals(body, new String(Base64.decode(request.getHeader("Data"), Base64.NO_WRAP), "UTF-8"));
        assertEquals("tok-1", request.getHeader("Token"));
        assertEquals("dev-1", request.getHeader("DeviceID"));
        // DeviceType is checked as the fixed value "2", while the other headers are compared with
        // AppConfig.
        assertEquals("2", request.getHeader("DeviceType"));
        assertEquals(AppConfig.version, request.getHeader("Version"));
        assertEquals(AppConfig.versionCode, request.getHeader("VersionCode"));
        assertEquals(AppConfig.getAppType(), request.getHeader("AppType"));
    }

    /** An object read from a wrapped JSON array is the array's own, so what is put into it stays there. */
    @Test
    public void objectOfAJsonArrayIsTheArraysOwn() throws Exception {
        JsonArrayImpl array = new JsonArrayImpl("[{\"a\":1}]");
        array.getObject(0).put("b", 2);
        assertEquals("[{\"a\":1,\"b\":2}]", array.toString());
    }

    /**
     * MockResponse defaults to status 200, so only the body is set.
     */
    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }

    /**
     * Queues the server's answer, makes the request with a new Recorder and waits for its outcome.
     */
    private <T> Recorder<T> send(MockResponse answer, Consumer<JsonCallback<T>> request) throws InterruptedException {
        server.enqueue(answer);
        Recorder<T> recorder = new Recorder<>();
        // The Api call completes asynchronously, so the result is only read after await has driven
        // the main looper to onFinish.
        request.accept(recorder);
        recorder.await();
        return recorder;
    }
}
