/*
 * Applies a city picked from the list. It hands the city to the location helper, posts an "s_city"
 * event, keeps the city on the app object, writes it to the selected-city file, and then leaves
 * the screen.
 */
package com.melberex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.classic.okhttp.beans.HVCitiesBean;
import org.greenrobot.eventbus.EventBus;
import util.FileUtil;
import weight.EventMessage;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityActivity activity;

    CityItemClickListener(CityActivity cityActivity) {
        this.activity = cityActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes activity.cityList directly, so that list must be in the same order as
        // the rows the AdapterView shows.
        this.activity.locationHelper.setSelectedCity((HVCitiesBean) this.activity.cityList.get(i));
        EventBus.getDefault().post(new EventMessage("s_city", null));
        this.activity.app.cities = (HVCitiesBean) this.activity.cityList.get(i);
        // Serializes the chosen bean with the activity's Gson and overwrites the file (append is
        // false), so the file only ever holds the latest choice.
        FileUtil.writeFile(this.activity.selectedCityFile, this.activity.gson.toJson(this.activity.cityList.get(i)), false);
        this.activity.onBackPressed();
    }
}
