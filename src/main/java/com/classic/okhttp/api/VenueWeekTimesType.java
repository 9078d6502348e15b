/*
 * Gson type token for HVVenueWeekTimesInfoBean, used by VenueApi.getVenueWeekTimesList.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVVenueWeekTimesInfoBean;
import com.google.gson.reflect.TypeToken;

final class VenueWeekTimesType extends TypeToken<HVVenueWeekTimesInfoBean> {
}
