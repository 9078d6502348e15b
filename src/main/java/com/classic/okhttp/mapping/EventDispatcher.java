package com.classic.okhttp.mapping;

/**
 * EventDispatcher is responsible for event callback and invoking
 *
 */
public interface EventDispatcher {
	
     /**
      * Add callback listener for the named event
      */
	 public void addCallback(String eventName, StatusCallback callback);
}
