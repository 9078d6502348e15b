/*
 * Captures ArrayList<HVVenueMapBean> for Gson, used by VenueApi.getVenueMapList to parse results.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVenueMapBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class VenueMapListType extends TypeToken<ArrayList<HVVenueMapBean>> {
}
