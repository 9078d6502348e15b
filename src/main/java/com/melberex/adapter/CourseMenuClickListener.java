/*
 * Handles a tap on a course row's revealed action: it stores the row's adapter position in
 * extraCount for CourseDeleteCallback, scrolls the row closed and asks the adapter to cancel that
 * course, indexed without headers.
 */
package com.melberex.adapter;

import android.view.View;

import com.melberex.R;

class CourseMenuClickListener implements View.OnClickListener {

    final MyCourseAdapter adapter;

    CourseMenuClickListener(MyCourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MyCourseAdapter.CourseViewHolder holder = (MyCourseAdapter.CourseViewHolder) v.getTag(R.id.textView);
        adapter.extraCount = (int) v.getTag();
        holder.hSView.smoothScrollTo(0, 0);
        adapter.cancelCourse(adapter.getProduct(adapter.extraCount - adapter.getHeaderCount()));
    }
}
