/*
 * Turns a rightward drag that starts near the left screen edge into a slide of the window's
 * content view, and finishes the Activity if the drag is released far enough. The caller passes
 * each touch event to onTouchEvent. ACTION_DOWN only records the start point, MOVE decides once
 * per gesture whether a swipe has begun, and UP or CANCEL either animates the content off to the
 * right and finishes the Activity, or slides it back. tracking and swiping carry this state
 * between the events of one gesture.
 */
package com.melberex.view.swipeback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 右滑返回: 从屏幕左边缘向右拖动时内容跟随手指, 拖过三分之一宽度松手则关闭 Activity, 否则弹回.
 * onTouchEvent 返回 true 表示这次触摸被滑动返回消费.
 */
public class SwipeBackHelper {

    private final Window window;
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean swiping;

    public SwipeBackHelper(Window window) {
        this.window = window;
        // Width of the edge zone, 24dp; for example, 72px at density 3.
        edgeSize = (int) (24 * window.getContext().getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(window.getContext()).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        View content = ((ViewGroup) window.getDecorView()).getChildAt(0);
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Only a down inside the edge zone can start a swipe; returning false lets the
                // down reach the views as usual.
                tracking = downX < edgeSize;
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                float dx = ev.getRawX() - downX;
                if (!swiping) {
                    // A swipe starts only once the rightward distance reaches touchSlop and is at
                    // least as large as the vertical distance; leftward or mostly vertical moves
                    // stay with the content.
                    if (dx < touchSlop || dx < Math.abs(ev.getRawY() - downY)) {
                        return false;
                    }
                    swiping = true;
                    // 子视图放弃这次按下
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // Sends a cancel through normal view dispatch so child views drop the press
                    // they already received from the down.
                    window.superDispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // The content follows the finger but never moves left of where it started.
                content.setTranslationX(Math.max(0, dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (!swiping) {
                    return false;
                }
                swiping = false;
                // A cancel always springs back; an up closes only past one third of the width, for
                // example more than 360px on content 1080px wide.
                boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && ev.getRawX() - downX > content.getWidth() / 3f;
                if (close) {
                    content.animate().translationX(content.getWidth()).setDuration(200)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Finishes with no window animation, because the content has
                                    // already slid away.
                                    if (window.getContext() instanceof Activity) {
                                        Activity activity = (Activity) window.getContext();
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }
                            });
                } else {
                    // Clearing the listener matters because animate() hands back the view's same
                    // animator each time, which would otherwise keep a closing listener from an
                    // earlier run.
                    content.animate().translationX(0).setDuration(200).setListener(null);
                }
                return true;
        }
        return false;
    }
}
