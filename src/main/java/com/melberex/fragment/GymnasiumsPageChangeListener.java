/*
 * Keeps the dot indicator under the project pager in step with the selected page. The dot at the
 * old pageIndex goes back to the normal drawable, the dot at the new position gets the focused
 * one, and only then is pageIndex updated. The dot container needs one child per page, each
 * holding a v_dot view.
 */
package com.melberex.fragment;

import android.support.v4.view.ViewPager;

import com.melberex.R;

class GymnasiumsPageChangeListener implements ViewPager.OnPageChangeListener {
    final GymnasiumsFragment fragment;

    GymnasiumsPageChangeListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.dotContainer.getChildAt(fragment.pageIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
        fragment.dotContainer.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_focused_blue);
        fragment.pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
