/*
 * Forwards a click on one course row to the adapter's itemClickListener. It passes the holder's
 * itemView and the position captured when this listener was built, not a position looked up at
 * click time.
 */
package com.melberex.adapter;

import android.view.View;

class AllCourseClickListener implements View.OnClickListener {
    final AllCourseRecyClerAdapter adapter;
    final AllCourseRecyClerAdapter.ViewHolder holder;
    final int position;

    AllCourseClickListener(AllCourseRecyClerAdapter adapter, AllCourseRecyClerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
