package com.classic.okhttp.base;

/**
 * Common superclass of response beans.
 */
public class BaseBean {
}
