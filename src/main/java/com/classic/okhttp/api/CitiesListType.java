/*
 * Captures the full generic type ArrayList<HVCitiesBean> for Gson, which erasure would otherwise
 * lose.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVCitiesBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CitiesListType extends TypeToken<ArrayList<HVCitiesBean>> {
}
