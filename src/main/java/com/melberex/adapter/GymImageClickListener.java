/*
 * Reports a click on a gym image cell to the adapter's listener, with the cell view and the
 * position captured when the cell was bound.
 */
package com.melberex.adapter;

import android.view.View;

class GymImageClickListener implements View.OnClickListener {

    final GymImageAdapter adapter;
    final int position;
    final GymImageAdapter.GymImageViewHolder holder;

    GymImageClickListener(GymImageAdapter adapter, GymImageAdapter.GymImageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
