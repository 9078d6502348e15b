/*
 * Opens the detail screen for a tapped gym. It reads the venue id from the gyms entry at the
 * tapped position and passes it under the "venueId" key. Unlike the collection list, this listener
 * checks no venue state.
 */
package com.melberex.fragment;

import android.os.Bundle;
import android.view.View;

import com.melberex.activity.GymDetailActivity;

import listener.OnItemClickListener;

class GymnasiumsVenueItemClickListener implements OnItemClickListener {
    final GymnasiumsFragment fragment;

    GymnasiumsVenueItemClickListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle args = new Bundle();
        args.putString("venueId", fragment.gyms.get(position).getVenueId());
        fragment.openActivityWithBundle(GymDetailActivity.class, args, false);
    }
}
