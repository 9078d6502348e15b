/*
 * Declares an empty public class with no fields or methods.
 */
package com.classic.okhttp.stubs;

public class StubBeacon {
}
