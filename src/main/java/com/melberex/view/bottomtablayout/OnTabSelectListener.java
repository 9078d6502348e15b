package com.melberex.view.bottomtablayout;

/**
 * BottomTabLayout 点击回调: 切到另一个 tab 时 onTabSelect, 点当前 tab 时 onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
