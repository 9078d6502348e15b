/*
 * Set as a view's touch listener, it stops that view's own touch handling, because returning true
 * means its onTouchEvent is skipped.
 */
package com.melberex.activity;

import android.view.MotionEvent;
import android.view.View;

class SeatChoseTouchBlocker implements View.OnTouchListener {
    final SeatChoseActivity activity;

    SeatChoseTouchBlocker(SeatChoseActivity activity) {
        this.activity = activity;
    }

    // consumes every touch event
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
