/*
 * Switches MainActivity's page controller to the selected tab. It then records an analytics event
 * labelled with the English tab title at the same index, so position must be within tabTitlesEn.
 * Reselecting a tab does nothing.
 */
package com.melberex.activity;

import com.melberex.helper.AnalyticsTracker;
import com.melberex.view.bottomtablayout.OnTabSelectListener;

class MainTabSelectListener implements OnTabSelectListener {
    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        this.activity.pageController.showTab(position);
        AnalyticsTracker.trackEventWithLabel(this.activity.context, AnalyticsTracker.homePageButtonClick, this.activity.tabTitlesEn[position]);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
