/*
 * Opens a collected venue's detail screen when its row is tapped, passing the venue id under the
 * "venueId" key. Taps on venues whose getVenueState is false do nothing. The position indexes
 * fragment.venues directly, so that list must match the adapter's rows.
 */
package com.melberex.fragment;

import android.os.Bundle;
import android.view.View;

import com.classic.okhttp.beans.HVVenueBean;
import com.melberex.activity.GymDetailActivity;

import listener.OnItemClickListener;

class GymCollectItemClickListener implements OnItemClickListener {
    final GymCollectFragment fragment;

    GymCollectItemClickListener(GymCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        HVVenueBean bean = fragment.venues.get(position);
        if (bean.getVenueState()) {
            Bundle args = new Bundle();
            args.putString("venueId", bean.getVenueId());
            fragment.openActivityWithBundle(GymDetailActivity.class, args, false);
        }
    }
}
