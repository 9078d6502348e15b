/*
 * Forwards a click on a horizontal image cell to the adapter's listener, with the cell view and
 * the position fixed when the handler was created at bind time.
 */
package com.melberex.adapter;

import android.view.View;

class HorizontalImageClickListener implements View.OnClickListener {

    final HorizontalImageAdapter adapter;
    final HorizontalImageAdapter.HorizontalImageViewHolder holder;
    final int position;

    HorizontalImageClickListener(HorizontalImageAdapter adapter, HorizontalImageAdapter.HorizontalImageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
