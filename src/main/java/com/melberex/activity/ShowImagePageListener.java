/*
 * Keeps the image counter in step with the pager. On each page selection it writes a one-based
 * position over the total, for example page index 2 of 5 shows "3/5".
 */
package com.melberex.activity;

import android.support.v4.view.ViewPager;

class ShowImagePageListener implements ViewPager.OnPageChangeListener {
    final ShowImagActivity activity;

    ShowImagePageListener(ShowImagActivity showImagActivity) {
        this.activity = showImagActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        this.activity.mShowimageText.setText((arg0 + 1) + "/" + this.activity.pictures.size());
    }
}
