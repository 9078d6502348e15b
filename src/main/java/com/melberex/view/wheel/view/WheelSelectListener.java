/*
 * Callback that LoopView calls with the centred item's index once scrolling stops and the wheel is
 * aligned.
 */
package com.melberex.view.wheel.view;

/**
 * LoopView 滚动停下后回调选中项
 */
public interface WheelSelectListener {
    void onItemSelected(int index);
}
