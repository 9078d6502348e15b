/*
 * Handles taps on the week time tabs of the seat selection screen, and every tap is tracked. A tap
 * on a bookable tab other than the last selected one highlights that tab and loads its venue
 * items.
 */
package com.melberex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.classic.okhttp.beans.HVVenueWeekTimesBean;
import com.melberex.helper.AnalyticsTracker;

class SeatChoseTimeItemClickListener implements AdapterView.OnItemClickListener {
    final SeatChoseActivity activity;

    SeatChoseTimeItemClickListener(SeatChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsTracker.trackEvent(this.activity.context, AnalyticsTracker.siteDetailDateClick);
        if(((HVVenueWeekTimesBean)this.activity.weekTimes.get(position)).getIsBook() && this.activity.lastSelectPos != position) {
            this.activity.seatTabAdapter.setSelectedPosition(position);
            this.activity.seatTabAdapter.notifyDataSetChanged();
            int venueTime = ((HVVenueWeekTimesBean)this.activity.weekTimes.get(position)).getVenueTime();
            this.activity.loadVenueItems(venueTime);
        }

        // Updated even for tabs that cannot be booked. So tapping a bookable tab right after any
        // other tab always reloads, while tapping the same tab twice does not.
        this.activity.lastSelectPos = position;
    }
}
