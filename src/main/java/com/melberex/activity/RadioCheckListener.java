/*
 * The checked button's position among the group's children becomes the ViewPager item, so the
 * buttons must be in the same order as the pages.
 */
package com.melberex.activity;

import android.widget.RadioGroup;

/**
 * 场馆 / 课程 两个按钮切换同序号的页面
 */
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GymsActivity activity;

    RadioCheckListener(GymsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
    }
}
