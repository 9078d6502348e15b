/*
 * Handles a tap on a gym row's revealed action: it stores the row's adapter position in
 * unusedCount, scrolls the row closed and passes the venue at that position, minus the header
 * rows, to requestCollect.
 */
package com.melberex.adapter;

import android.view.View;

import com.classic.okhttp.beans.HVVenueBean;
import com.melberex.R;

class GymMenuClickListener implements View.OnClickListener {

    final MyGymAdapter adapter;

    GymMenuClickListener(MyGymAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MyGymAdapter.GymViewHolder holder = (MyGymAdapter.GymViewHolder) v.getTag(R.id.textView);
        adapter.unusedCount = (Integer) v.getTag();
        holder.hSView.smoothScrollTo(0, 0);
        adapter.requestCollect((HVVenueBean) adapter.venues.get(adapter.unusedCount - adapter.getHeaderCount()));

    }
}
