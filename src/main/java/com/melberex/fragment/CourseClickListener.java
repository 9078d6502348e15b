package com.melberex.fragment;

import android.view.View;

import com.melberex.helper.AnalyticsTracker;

/**
 * Records an analytics event for the all-courses button, then opens the course search results.
 */
class CourseClickListener implements View.OnClickListener {
    final CourseFragment fragment;

    CourseClickListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before navigation, so it is recorded even if opening fails.
        AnalyticsTracker.trackEvent(fragment.context, AnalyticsTracker.courseAllClick);
        fragment.openSearchResult();
    }
}
