/*
 * Hides and shows a floating action button in a CoordinatorLayout as nested content scrolls.
 * onStartNestedScroll and onNestedScroll hand off to the public shouldStartScroll and
 * handleNestedScroll. handleNestedScroll picks hide or show from the scroll direction, unless
 * currentOffset has been set above thresholdOffset, which forces hiding. The visible flag persists
 * between calls, so an upward scroll hides the button only once. getBehavior2 fetches this
 * behavior from a view's layout params so that callers can set the offsets.
 */
package com.melberex.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import utils.ViewAnimUtils;

public class FabBehavior extends FloatingActionButton.Behavior {

    /**
     * Compared with currentOffset on every nested scroll; both default to 0, so until they are set
     * only the scroll direction decides.
     */
    private int thresholdOffset;
    private int currentOffset;
    public boolean visible = true;

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return shouldStartScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * file; no attributes are read here.
     */
    public FabBehavior(Context context, AttributeSet attrs) {
    }

    public boolean shouldStartScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts a purely vertical scroll outright; for any other axes, including vertical
        // combined with horizontal, the base behavior decides.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, fab, directTargetChild, target, nestedScrollAxes);
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Example: with threshold 200 and current offset 300, the button is hidden on every scroll
        // event in either direction, and the direction checks below are never reached.
        if (thresholdOffset < currentOffset) {
            visible = false;
            ViewAnimUtils.hide(fab);
        } else if (dyConsumed > 0 && visible) { // 上滑
            // 隐藏悬浮按钮 float button
            visible = false;
            ViewAnimUtils.hide(fab);
        } else if (dyConsumed < 0) {  // 下滑
            // 显示悬浮按钮
            visible = true;
            ViewAnimUtils.show(fab);
        }
    }

    public static <V extends View> FabBehavior getBehavior2(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params)
                .getBehavior();

        if (!(behavior instanceof FabBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with ScaleDownShowBehavior");
        }

        return (FabBehavior) behavior;
    }

    public void setCurrentOffset(int offset) {
        currentOffset = offset;
    }

    public void setThresholdOffset(int thresholdOffset) {
        this.thresholdOffset = thresholdOffset;
    }
}
