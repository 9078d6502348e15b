/*
 * Opens GymDetailActivity with the venue id under "venueId" for a tapped collected venue of
 * VenueFragment.
 */
package com.melberex.fragment;

import android.os.Bundle;
import android.view.View;

import com.classic.okhttp.beans.HVVenueBean;
import com.melberex.activity.GymDetailActivity;

import listener.OnItemClickListener;

/**
 * 收藏的场馆：已下架的不打开
 */
class VenueItemClickListener implements OnItemClickListener {
    final VenueFragment fragment;

    VenueItemClickListener(VenueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes fragment.venues directly.
        HVVenueBean bean = fragment.venues.get(position);
        // A venue whose getVenueState is false ignores the tap, and the user sees no message.
        if (bean.getVenueState()) {
            Bundle args = new Bundle();
            args.putString("venueId", bean.getVenueId());
            fragment.openActivityWithBundle(GymDetailActivity.class, args, false);
        }
    }
}
