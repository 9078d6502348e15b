/*
 * Gson type token whose getType() returns HVHomePageItemBean for response parsing.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVHomePageItemBean;
import com.google.gson.reflect.TypeToken;

final class HomePageItemType extends TypeToken<HVHomePageItemBean> {
}
