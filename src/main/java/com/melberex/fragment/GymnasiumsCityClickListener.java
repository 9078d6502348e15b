/*
 * Opens the city picker when the city view is tapped. CityActivity starts from the fragment's
 * context, and the default transition is replaced by an open animation for the new screen and a
 * stay animation for the current one.
 */
package com.melberex.fragment;

import android.content.Intent;
import android.view.View;

import com.melberex.R;
import com.melberex.activity.CityActivity;

class GymnasiumsCityClickListener implements View.OnClickListener {
    final GymnasiumsFragment fragment;

    GymnasiumsCityClickListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, CityActivity.class);
        fragment.context.startActivity(intent);
        fragment.getActivity().overridePendingTransition(
                R.anim.activity_open,
                R.anim.activity_stay);
    }
}
