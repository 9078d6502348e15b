/*
 * A RequestBuilder for PUT requests, and build needs content set or OkHttp throws.
 */
package com.classic.okhttp.base.builder;

public class PutBuilder extends RequestBuilder {

    public PutBuilder() {
        super("PUT");
    }
}
