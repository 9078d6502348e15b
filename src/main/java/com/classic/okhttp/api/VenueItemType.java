/*
 * Gson type token for HVVenueItemInfoBean, used by VenueApi.getVenueItemList for parsing.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVenueItemInfoBean;
import com.google.gson.reflect.TypeToken;

final class VenueItemType extends TypeToken<HVVenueItemInfoBean> {
}
