/*
 * Checked exception raised for JSON failures.
 */
package com.classic.okhttp.json.api;

public class JsonException extends Exception {

    private static final long serialVersionUID = -4872588398863666392L;

    /**
     * Only the Throwable constructor sets this; after the message constructor, getCause returns
     * null.
     */
    private Throwable cause;

    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable e) {
        super(e.getMessage());
        cause = e;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

}
