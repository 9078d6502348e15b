/*
 * A RequestBuilder for DELETE requests, with or without content.
 */
package com.classic.okhttp.base.builder;

public class DeleteBuilder extends RequestBuilder {

    public DeleteBuilder() {
        super("DELETE");
    }
}
