/*
 * Throws an IllegalArgumentException carrying the caller's message.
 */
package com.classic.okhttp.base.image;

public class Preconditions {

    /**
     * 抛出异常
     */
	public static void throwIllegalArgument(String errorMessage) {
		throw new IllegalArgumentException(errorMessage);
	}
}
