/*
 * Gson type token that carries the generic List<HVCitiesBean> type, so CityManager can parse its
 * stored city list.
 */
package com.melberex.helper;

import com.classic.okhttp.beans.HVCitiesBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityListTypeToken extends TypeToken<List<HVCitiesBean>> {
    final CityManager manager;

    CityListTypeToken(CityManager manager) {
        this.manager = manager;
    }
}
