/*
 * Gesture callbacks for HorizontalListView. Down and fling are passed to the view's own handlers,
 * and scroll distance is added to pendingScrollX under the view's lock before a layout is
 * requested. Taps and long presses are hit-tested against the visible children to fire the item
 * listeners. Adapter positions are derived as leftViewIndex + 1 + child index, so leftViewIndex is
 * the adapter position just before the first visible child.
 */
package weight;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * HorizontalListView 手势监听
 */
class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent paramMotionEvent) {
        return listView.handleDown(paramMotionEvent);
    }

    @Override
    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        return listView.handleFling(paramMotionEvent1, paramMotionEvent2, paramFloat1, paramFloat2);
    }

    @Override
    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2,
                            float paramFloat1, float paramFloat2) {
        synchronized (listView){
            // distanceX is positive when the finger moves left; the int cast drops the fraction of
            // each event, so a 2.7-pixel scroll adds 2.
            listView.pendingScrollX += (int) paramFloat1;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {

        for(int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if(isTouchInside(paramMotionEvent, child)) {
                if(listView.onItemClickListener != null) {
                    // Example: with leftViewIndex 4, a tap on the second child (i = 1) reports
                    // adapter position 6 and that item's id.
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }

                if(listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                // Stops at the first child that contains the point, so only one item is reported
                // per tap.
                break;
            }
        }
        // Returns true even when no child was hit, so the tap counts as handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent paramMotionEvent) {
        for(int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if(isTouchInside(paramMotionEvent, child)) {
                if(listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(i + (listView.leftViewIndex + 1)));
                }
                break;
            }
        }
    }

    /**
     * 判断触摸点是否在子View的屏幕范围内
     * @return True，如果触摸坐标在边界内。false，如果不是。
     */
    private boolean isTouchInside(MotionEvent event, View child) {
        // Uses raw screen coordinates against the child's on-screen rectangle, so the list's own
        // offset in the window does not matter; Rect.contains treats the right and bottom edges as
        // outside.
        Rect rect = new Rect();
        int[ ] childLocation = new int[2];
        child.getLocationOnScreen(childLocation);
        int left = childLocation[0];
        int right = left + child.getWidth();
        int top = childLocation[1];
        int bottom = top + child.getHeight();
        rect.set(left, top, right, bottom);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
