/*
 * Forwards a click on a GymsRecyclertAdapter row to its listener, turning the stored adapter
 * position into a data index by subtracting the adapter's header count.
 */
package com.melberex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecyclerClickListener implements android.view.View.OnClickListener {

    final GymsRecyclertAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    RecyclerClickListener(GymsRecyclertAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position - adapter.getHeaderCount());
    }
}
