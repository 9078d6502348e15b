/*
 * Forwards clicks bound by SeatChoseActivity_ViewBinding to SeatChoseActivity.onClick(). Rapid
 * repeats are dropped by DebouncingOnClickListener first.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeatChoseClickAction extends DebouncingOnClickListener {
    final SeatChoseActivity_ViewBinding binding;
    final SeatChoseActivity activity;

    SeatChoseClickAction(SeatChoseActivity_ViewBinding seatChoseActivity_ViewBinding, SeatChoseActivity seatChoseActivity) {
        this.binding = seatChoseActivity_ViewBinding;
        this.activity = seatChoseActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick();
    }
}
