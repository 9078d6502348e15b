/*
 * Receives the city list from the server and spreads it to the screen, the location helper, a
 * 43200-second cache entry "all_city_beans" and the city file. Errors and bad status codes are
 * only logged.
 */
package com.melberex.activity;

import com.orhanobut.logger.Logger;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.callback.CacheManager;
import util.FileUtil;

import java.util.ArrayList;

class CityListCallback extends JsonCallback<ArrayList<HVCitiesBean>> {
    final CityActivity cityActivity;

    CityListCallback(CityActivity cityActivity) {
        this.cityActivity = cityActivity;
    }

    @Override
    public void onSuccess(ArrayList<HVCitiesBean> t, String message) {
        // A null or empty response changes nothing, so the list, cache and file keep whatever they
        // held before.
        if (t != null && t.size() != 0) {
            // Appends rather than replaces, so a second successful response would add duplicates
            // to cityList.
            this.cityActivity.cityList.addAll(t);
            this.cityActivity.showCities();
            this.cityActivity.locationHelper.setCities(this.cityActivity.cityList);
            // Cache the city list for 12 hours
            CacheManager.getInstance(this.cityActivity.context).put("all_city_beans", this.cityActivity.gson.toJson(this.cityActivity.cityList), 43200);
            // Writes the same JSON as the cache entry, overwriting the file because append is
            // false.
            FileUtil.writeFile(this.cityActivity.cityFile, this.cityActivity.gson.toJson(this.cityActivity.cityList), false);
        }
    }

    @Override
    public void onError(int statusCode, ArrayList<HVCitiesBean> t, String errorMessage) {
        Logger.e("errorMessage status=%d message=%s", statusCode, errorMessage);
    }

    @Override
    public void onStatusError(int statusCode) {
        Logger.e("statusCode=%d", statusCode);
    }
}
