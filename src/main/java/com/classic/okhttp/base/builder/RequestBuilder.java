/*
 * Gathers url, headers, tag, media type and body text through chained setters that each return
 * this builder. Only build reads them, to make an OkHttp Request wrapped in HttpRequest.
 */
package com.classic.okhttp.base.builder;

import com.classic.okhttp.base.request.HttpRequest;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects url, headers, tag and body text of a request; the subclasses fix the HTTP method.
 * header replaces a header of the same name, addHeader adds one more.
 */
public class RequestBuilder {
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private String url;
    private Object tag;
    private MediaType mediaType;
    private String content;

    /**
     * Package-private, so code elsewhere picks the method through one of the subclasses.
     */
    RequestBuilder(String method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    /**
     * Another name for content, and both set the same field.
     */
    public RequestBuilder body(String content) {
        return content(content);
    }

    public HttpRequest build() {
        // No content means no body. Content with a null media type is sent as UTF-8 with no
        // Content-Type header.
        RequestBody body = content == null ? null : RequestBody.create(mediaType, content);
        // OkHttp throws here if url is null or malformed, or if the method and body don't fit,
        // such as GET with a body.
        return new HttpRequest(new Request.Builder().url(url).headers(headers.build()).tag(tag).method(method, body).build());
    }
}
