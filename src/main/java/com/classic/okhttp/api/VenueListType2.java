/*
 * Captures ArrayList<HVVenueBean> for Gson; VenueApi.getVenueList parses its response list with
 * it.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVenueBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class VenueListType2 extends TypeToken<ArrayList<HVVenueBean>> {
}
