/*
 * Drives swipe-to-reveal on course rows and tells taps from drags. On press it closes the row
 * released last and records where the touch began. On release it snaps the row fully open or
 * closed and, if the finger moved under 15 pixels, reports an item click. The adapter's enabled
 * flag is shared by all rows and holds whether the last released row ended closed, which sets how
 * far the next drag must go.
 */
package com.melberex.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.melberex.R;

class CourseSwipeTouchListener implements View.OnTouchListener {

    private int downY;
    private int downX;

    private float downRawX;
    private float downRawY;
    private float upX, upY;

    final MyCourseAdapter adapter;

    CourseSwipeTouchListener(MyCourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // headerView is the row released last, so closing it on every new press keeps at
                // most one row open at a time.
                if (adapter.headerView != null) {
                    MyCourseAdapter.CourseViewHolder headerHolder = (MyCourseAdapter.CourseViewHolder) adapter.headerView.getTag();
                    headerHolder.hSView.smoothScrollTo(0, 0);
                }
                downX = (int) event.getX();
                downY = (int) event.getY();

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int curX = (int) event.getX();
                int curY = (int) event.getY();
                int moveY = Math.abs(downY - curY);
                int moveX = Math.abs(downX - curX);
                break;
            case MotionEvent.ACTION_UP:
                // Each row carries its holder as its plain tag and its adapter position under the
                // rb_home key.
                MyCourseAdapter.CourseViewHolder holder = (MyCourseAdapter.CourseViewHolder) v.getTag();
                int position = (Integer) v.getTag(R.id.rb_home);
                adapter.headerView = v;
                int scrollX = holder.hSView.getScrollX();
                int width = holder.action.getWidth();
                // A closed row opens once dragged past a fifth of the action width, and an open
                // row stays open unless dragged back below four fifths. With an action width of
                // 200 the thresholds are 40 and 160.
                if (adapter.enabled) {
                    if (scrollX < width / 5) {
                        adapter.enabled = true;
                        holder.hSView.smoothScrollTo(0, 0);
                    } else {
                        adapter.enabled = false;
                        holder.hSView.smoothScrollTo(width, 0);
                    }
                } else {
                    if (scrollX < width * 4.0 / 5.0) {
                        adapter.enabled = true;
                        holder.hSView.smoothScrollTo(0, 0);
                    } else {
                        adapter.enabled = false;
                        holder.hSView.smoothScrollTo(width, 0);
                    }
                }
                upX = event.getRawX();
                upY = event.getRawY();
                // 移动距离很小时视为点击
                double val = Math.sqrt(Math.abs(downRawX - upX) * Math.abs(downRawX - upX) + Math.abs(downRawY - upY) * Math.abs(downRawY - upY));
                // Raw screen coordinates give the straight-line travel; moves of 3 and 4 pixels
                // give 5, which counts as a tap, and returning false leaves the event to the view.
                if (val < 15) {
                    if (adapter.itemClickListener != null) {
                        holder.hSView.smoothScrollTo(0, 0);
                        // Header rows are subtracted so the listener gets an index into the data.
                        adapter.itemClickListener.onItemClick(v, position - adapter.getHeaderCount());
                    }
                    return false;
                }
                return true;
        }
        return false;
    }
}
