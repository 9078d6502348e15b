/*
 * A RequestBuilder for POST requests, and build needs content set or OkHttp throws.
 */
package com.classic.okhttp.base.builder;

public class PostBuilder extends RequestBuilder {

    public PostBuilder() {
        super("POST");
    }
}
