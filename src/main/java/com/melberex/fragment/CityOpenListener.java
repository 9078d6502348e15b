/*
 * Click handler that opens the city list screen, playing an open animation while the current
 * activity stays in place.
 */
package com.melberex.fragment;

import android.content.Intent;
import android.view.View;

import com.melberex.R;
import com.melberex.activity.CityActivity;

class CityOpenListener implements View.OnClickListener {
    final CourseFragment fragment;

    CityOpenListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, CityActivity.class);
        fragment.context.startActivity(intent);
        // The animation is set through the hosting activity, right after the start call, so it
        // applies to this transition.
        fragment.getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
    }
}
