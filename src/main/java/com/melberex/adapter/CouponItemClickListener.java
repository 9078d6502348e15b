/*
 * Forwards a coupon row click to the adapter's selectListener, passing the row's parent
 * RecyclerView and the position tag from onBindViewHolder, but only when the adapter is not in
 * select mode.
 */
package com.melberex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CouponItemClickListener implements View.OnClickListener {
    final CouponAdapter.CouponViewHolder holder;

    final CouponAdapter outer;
    CouponItemClickListener(CouponAdapter.CouponViewHolder holder, CouponAdapter adapter) {
        this.holder = holder;
        this.outer = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!outer.selectMode) {
            int position = (int) v.getTag();
            if (outer.selectListener != null) {
                outer.selectListener.onScrollStateChanged((RecyclerView)v.getParent(), position);
            }
        }
    }
}
