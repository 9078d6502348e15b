/*
 * Applies a city picked in a dialog: it closes the dialog, stores the choice, updates the label,
 * shares it with the app and other screens, then reloads everything.
 */
package com.melberex.fragment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import weight.ContactDialog;
import weight.EventMessage;

class CitySelectListener implements View.OnClickListener {
    final GymnasiumsFragment fragment;
    final ContactDialog dialog;
    final String cityName;

    CitySelectListener(GymnasiumsFragment fragment, ContactDialog
            dialog, String cityName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The label and app.cities both read the city back from cityManager, so they show what it
        // stored.
        fragment.cityManager.selectCity(cityName);
        fragment.cityView.setText(fragment.cityManager.getCityName());

        fragment.app.cities = fragment.cityManager.getSelectedCity();
        // The "s_city_course" event lets other screens reload for the new city; it is posted after
        // app.cities is set, so they read the new value.
        EventBus.getDefault().post(new EventMessage("s_city_course", null));
        //切换城市
        fragment.refreshAll();
    }
}
