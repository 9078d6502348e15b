/*
 * Wraps one OkHttpClient and a main-thread Handler so that asynchronous requests report back on
 * the UI thread. enqueue hands a request's call to OkHttp with a ResponseCallbackAdapter. That
 * adapter calls the notify methods, which post SuccessNotifier, StatusNotifier or ErrorNotifier
 * runnables to the Handler. getInstance lazily creates one shared instance, and the static
 * factories create GetBuilder, PostBuilder, PutBuilder and DeleteBuilder objects.
 */
package com.classic.okhttp.base;

import android.os.Handler;
import android.os.Looper;

import com.classic.okhttp.base.builder.DeleteBuilder;
import com.classic.okhttp.base.builder.GetBuilder;
import com.classic.okhttp.base.builder.PostBuilder;
import com.classic.okhttp.base.builder.PutBuilder;
import com.classic.okhttp.base.callback.ResultCallback;
import com.classic.okhttp.base.cookie.CookieInterceptor;
import com.classic.okhttp.base.cookie.store.CookieStore;
import com.classic.okhttp.base.cookie.store.MemoryCookieJar;
import com.classic.okhttp.base.cookie.store.PersistentCookieJar;
import com.classic.okhttp.base.request.HttpRequest;
import com.classic.okhttp.base.image.Preconditions;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * OkHttpClient客户端<br>
 * <ul>
 * <li>默认使用UI线程回调结果
 * <li>使用HttpClientManager#getInstance()获取 Client对象
 * </ul>
 */
public class HttpClientManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile HttpClientManager instance;
    private Handler mainHandler;
    private OkHttpClient client;
    /**
     * Failure code used when there is no HTTP status, such as an IOException before any response
     * arrives.
     */
    public static final int INVALID_CODE = -1;
    public static final long DEFAULT_TIMEOUT_MS = 15000L;

    public HttpClientManager(OkHttpClient client) {
        // Bound to the main Looper, so every posted notifier runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // When no client is given, a default one is built with a CookieInterceptor over an
        // in-memory jar and the platform hostname check.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // cookie support
            builder.addInterceptor(new CookieInterceptor(new MemoryCookieJar()));
            builder.hostnameVerifier(new DefaultHostnameVerifier(this));
            this.client = builder.build();
        } else {
            this.client = client;
        }
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager(null);
                }
            }
        }
        return instance;
    }

    /**
     * The client argument matters only on the first call. Once an instance exists, the argument is
     * ignored and the existing instance is returned.
     */
    public static HttpClientManager getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager(okHttpClient);
                }
            }
        }
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static GetBuilder newGetBuilder() {
        return new GetBuilder();
    }

    public static PostBuilder newPostBuilder() {
        return new PostBuilder();
    }

    public static PutBuilder newPutBuilder() {
        return new PutBuilder();
    }

    public static DeleteBuilder newDeleteBuilder() {
        return new DeleteBuilder();
    }

    /**
     * 异步执行请求, 默认UI线程回调
     *
     * @param request  请求
     * @param callback 回调
     */
    public void enqueue(final HttpRequest request, ResultCallback callback) {
        // A null callback becomes ResultCallback.DEFAULT, so the adapter never holds null.
        ResultCallback resultCallback = callback == null ? ResultCallback.DEFAULT : callback;
        request.call().enqueue(new ResponseCallbackAdapter(this, resultCallback));
    }

    /**
     * 获取持久化cookies
     */
    public CookieStore getCookieJar() {
        CookieJar cookieJar = client.cookieJar();
        if (cookieJar == null) {
            Preconditions.throwIllegalArgument("you should invoked okHttpClientBuilder.cookieJar() to set a cookieJar.");
        }
        // Only a PersistentCookieJar yields a store. Any other jar, including OkHttp's default
        // no-cookie jar, gives null.
        return (cookieJar instanceof PersistentCookieJar) ? ((PersistentCookieJar) cookieJar).cookieStore() : null;
    }

    public void notifyFailure(int code, Exception e, final ResultCallback callback) {
        // Posting instead of calling directly moves delivery off OkHttp's worker thread. A null
        // callback means nothing is posted.
        if (callback != null) {
            mainHandler.post(new ErrorNotifier(this, callback, code, e));
        }
    }

    public void notifyStatusFailure(int code, final ResultCallback callback) {
        if (callback != null) {
            mainHandler.post(new StatusNotifier(this, callback, code));
        }
    }

    public void notifySuccess(final Object object, final ResultCallback callback) {
        if (callback != null) {
            mainHandler.post(new SuccessNotifier(this, callback, object));
        }
    }

    /**
     * 取消这个tag的所有请求
     *
     * @param tag 取消的tag标志
     */
    public void cancelByTag(Object tag) {
        // Checks both running and queued calls, since a matching call can be in either list. tag
        // must be non-null, or the equals call throws.
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    public void setTimeout(int timeout, TimeUnit unit) {
        // newBuilder shares the old client's dispatcher and connection pool and changes only the
        // connect timeout. The field then points to the new client.
        client = getClient().newBuilder()
                .connectTimeout(timeout, unit)
                .build();
    }
}
