/*
 * Captures ArrayList<HVHomePageItemBean> for Gson so a JSON array parses into typed list items.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVHomePageItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HomePageItemListType extends TypeToken<ArrayList<HVHomePageItemBean>> {
}
