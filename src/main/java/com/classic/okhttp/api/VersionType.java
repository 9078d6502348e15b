/*
 * Gson type token whose getType() yields HVVersionBean for parsing a response.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVersionBean;
import com.google.gson.reflect.TypeToken;

final class VersionType extends TypeToken<HVVersionBean> {
}
