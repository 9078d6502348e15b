package com.melberex.activity;

import com.classic.okhttp.beans.HVCitiesBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken subclass that captures List<HVCitiesBean>, so JSON can be read back as a typed
 * city list. The activity reference is only stored here.
 */
class CityListTypeToken extends TypeToken<List<HVCitiesBean>> {
    final CityActivity activity;

    CityListTypeToken(CityActivity cityActivity) {
        this.activity = cityActivity;
    }
}
