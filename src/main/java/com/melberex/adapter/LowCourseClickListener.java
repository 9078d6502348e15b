/*
 * Forwards a click on a LowCourseAdapter cell to that adapter's clickListener, with the cell view
 * and the position fixed when this handler was created.
 */
package com.melberex.adapter;

import android.view.View;

class LowCourseClickListener implements View.OnClickListener {

    final LowCourseAdapter adapter;
    final LowCourseAdapter.ViewHolder holder;
    final int position;

    LowCourseClickListener(LowCourseAdapter adapter, LowCourseAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onItemClick(holder.itemView, position);
    }
}
