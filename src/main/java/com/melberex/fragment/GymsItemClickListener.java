/*
 * Opens GymDetailActivity for a tapped row of GymsListFragment, passing that venue's id under
 * "venueId".
 */
package com.melberex.fragment;

import android.os.Bundle;
import android.view.View;

import com.melberex.activity.GymDetailActivity;

import listener.OnItemClickListener;

class GymsItemClickListener implements OnItemClickListener {
    final GymsListFragment fragment;

    GymsItemClickListener(GymsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle args = new Bundle();
        // position is used as an index into fragment.venues as it stands, so that list must match
        // the rows on screen.
        args.putString("venueId", fragment.venues.get(position).getVenueId());
        fragment.openActivityWithBundle(GymDetailActivity.class, args, false);
    }
}
