/*
 * Adapts a CookieStore to OkHttp's CookieJar by passing each save and load straight to the store,
 * so how long cookies last and which match a url depend on the store.
 */
package com.classic.okhttp.base.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * A CookieJar backed by a CookieStore, which HttpClientManager.getCookieJar hands out.
 */
public class PersistentCookieJar implements CookieJar {
    private final CookieStore cookieStore;

    public PersistentCookieJar(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    /**
     * Exposes the store so callers can reach it beyond the two jar methods.
     */
    public CookieStore cookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
