/*
 * When a filter popup closes, resets one tab's colour to c_333333 and stores it in the matching
 * colour field. The sport tab is reset when isAreaFilter is set, and the area tab otherwise.
 */
package com.melberex.activity;

import android.widget.PopupWindow;

import com.melberex.R;

class SearchResultSportAreaDismissListener implements PopupWindow.OnDismissListener {
    final SearchResultActivity activity;

    SearchResultSportAreaDismissListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if(this.activity.isAreaFilter) {
            this.activity.sportTabColor = R.color.c_333333;
            this.activity.setTextColorRes(this.activity.mTvSport, this.activity.sportTabColor);
        } else {
            this.activity.areaTabColor = R.color.c_333333;
            this.activity.setTextColorRes(this.activity.mTvArea, this.activity.areaTabColor);
        }

    }
}
