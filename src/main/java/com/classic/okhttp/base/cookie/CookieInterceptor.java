/*
 * Handles cookies by hand as an OkHttp interceptor. Before a request it writes the jar's matching
 * cookies into one Cookie header, and after the response it parses the Set-Cookie headers and
 * gives them back to the jar.
 */
package com.classic.okhttp.base.cookie;

import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies the jar holds for a request's url, and gives the jar the cookies each
 * response sets.
 */
public class CookieInterceptor implements Interceptor {
    private final CookieJar cookieJar;

    public CookieInterceptor(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<Cookie> cookies = cookieJar.loadForRequest(request.url());
        if (!cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Cookie cookie : cookies) {
                // Joins as "a=1; b=2": the separator goes before every cookie but the first.
                sb.append(sb.length() == 0 ? "" : "; ").append(cookie.name()).append('=').append(cookie.value());
            }
            // header replaces any Cookie header the caller set, so only the jar's cookies are
            // sent.
            request = request.newBuilder().header("Cookie", sb.toString()).build();
        }
        Response response = chain.proceed(request);
        List<Cookie> received = Cookie.parseAll(request.url(), response.headers());
        if (!received.isEmpty()) {
            cookieJar.saveFromResponse(request.url(), received);
        }
        return response;
    }
}
