/*
 * Gson type token for HVVenueInfoBean, set as the data type by VenueApi.getVenueInfo.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVenueInfoBean;
import com.google.gson.reflect.TypeToken;

final class VenueInfoType extends TypeToken<HVVenueInfoBean> {
}
