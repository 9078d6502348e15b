/*
 * Loads the city list for the gym home screen. A non-empty response is added to the fragment's
 * cities. Each city named 杭州 then becomes the app's current city, is shown in the city view, is
 * posted on the EventBus as s_city_course, and is written as JSON to selectCityFile. The whole
 * list is then saved as JSON to cityFile. Errors and failures are only logged.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import util.FileUtil;
import weight.EventMessage;

class GymnasiumsCitiesCallback extends JsonCallback<ArrayList<HVCitiesBean>> {
    final GymnasiumsFragment fragment;

    GymnasiumsCitiesCallback(GymnasiumsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVCitiesBean> hvCitiesBeans, String response) {
        if (hvCitiesBeans == null || hvCitiesBeans.size() == 0) return;

        // Cities are appended to whatever the fragment already holds, because nothing clears the
        // list first.
        fragment.cities.addAll(hvCitiesBeans);

        for (HVCitiesBean bean : fragment.cities) {
            if (bean.getName().equals("杭州")) {
                fragment.app.cities = bean;
                fragment.cityView.setText(bean.getName());

                EventBus.getDefault().post(new EventMessage("s_city_course", bean));
                FileUtil.writeFile(fragment.selectCityFile, fragment.gson.toJson(bean), false);
            }
        }
        FileUtil.writeFile(fragment.cityFile, fragment.gson.toJson(fragment.cities), false);
    }

    @Override
    public void onError(int statusCode, ArrayList<HVCitiesBean> hvCitiesBeans, String errorMessage) {
        com.orhanobut.logger.Logger.d("errorMessage status=%d message=%s", statusCode, errorMessage);
    }

    @Override
    public void onFailure(int statusCode) {
        com.orhanobut.logger.Logger.d("statusCode=%d", statusCode);
    }
}
