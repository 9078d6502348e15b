package com.classic.okhttp.mapping;

import com.classic.okhttp.json.api.JsonObject;

/**
 * Set or get JsonObject
 *
 */
public interface ObjectHolder {

	/**
	 * Get a JsonObject
	 */
	public JsonObject getValue() throws Exception;

	/**
	 * Set a JsonObject
	 */
	public void setValue(JsonObject value) throws Exception;
}
