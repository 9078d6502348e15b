/*
 * Captures ArrayList<HVVenueBean> as a Gson type token, keeping the element type.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVenueBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class VenueListType extends TypeToken<ArrayList<HVVenueBean>>
{
}
