/*
 * A RequestBuilder for GET requests, and build throws if content is set.
 */
package com.classic.okhttp.base.builder;

public class GetBuilder extends RequestBuilder {

    public GetBuilder() {
        super("GET");
    }
}
