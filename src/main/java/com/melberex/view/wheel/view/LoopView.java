/*
 * Vertical wheel picker that draws its string items across five rows and tracks its position as a
 * single pixel offset, scrollPos. Drags change scrollPos directly, while flings and snapping run
 * through a Scroller that computeScroll reads on each frame. settle aligns the position to the
 * nearest row and reports that index to WheelSelectListener once it is aligned. setTextSize sets
 * itemHeight, which every position and size depends on; setItems and setInitPosition reset the
 * position, clamped to the item range.
 */
package com.melberex.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 竖直滚动, 中间一行为选中项, 停下时对齐到整行并回调 WheelSelectListener
 */
public class LoopView extends View {

    /**
     * Number of rows visible at once; onMeasure makes the view this many rows tall.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<String> items = new ArrayList<>();
    /** 用来量宽度的文字, null 时取最长的一项 */
    private String measureText;
    private int initPosition;
    /** 滚动位置(像素), 第 i 项居中时为 i * itemHeight */
    private int scrollPos;
    private int itemHeight;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private float lastY;
    private WheelSelectListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF333333);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAFAFAF);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because an upward fling (negative velocityY) must
                // increase scrollPos; the fling is bounded to 0..maxScroll, and computeScroll
                // settles it when it stops.
                scroller.fling(0, scrollPos, 0, (int) -velocityY, 0, 0, 0, maxScroll());
                invalidate();
                return true;
            }
        });
        setTextSize(16);
    }

    public void setListener(WheelSelectListener listener) {
        this.listener = listener;
    }

    /** 字号, 单位 sp */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        // The index is taken with the old itemHeight before it changes, so the same item stays
        // centred at the new size.
        int index = selectedIndex();
        // Row height is 2.2 times the text size; for example, 16sp at scaledDensity 3 gives 48px
        // text and 105px rows.
        itemHeight = (int) (px * 2.2f);
        scrollPos = index * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        // Stored unclamped; scrollToIndex clamps it each time it is applied.
        this.initPosition = initPosition;
        scrollToIndex(initPosition);
    }

    /** 停止滚动并回到初始位置 */
    public void prepare() {
        scroller.forceFinished(true);
        scrollToIndex(initPosition);
    }

    /** 换一组数据, 回到初始位置 */
    public void setItems(List<String> items, String measureText) {
        this.items = items == null ? new ArrayList<String>() : items;
        this.measureText = measureText;
        scroller.forceFinished(true);
        // The position goes back to initPosition rather than keeping the old index; requestLayout
        // follows because the width depends on the items.
        scrollToIndex(initPosition);
        requestLayout();
    }

    private void scrollToIndex(int index) {
        // Clamps into the item range; an empty list gives size-1 = -1, which max turns into 0.
        scrollPos = Math.max(0, Math.min(index, items.size() - 1)) * itemHeight;
        invalidate();
    }

    private int maxScroll() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private int selectedIndex() {
        // The guard covers the first setTextSize call, which is made while itemHeight is still 0.
        return itemHeight == 0 ? 0 : Math.round((float) scrollPos / itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        if (measureText != null) {
            textWidth = centerPaint.measureText(measureText);
        } else {
            for (String item : items) {
                textWidth = Math.max(textWidth, centerPaint.measureText(item));
            }
        }
        // Adds one row height to the text width as extra horizontal room.
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Offset from a row's centre to the text baseline that centres the glyphs vertically.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            // Screen y of item i's centre; for example, itemHeight 100 and scrollPos 230 put item
            // 2 30px above the middle.
            float y = centerY + i * itemHeight - scrollPos;
            // Skips items lying more than one row outside the view.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only an item within half a row of the middle uses the dark centre paint, as item 2
            // does in the example above.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            canvas.drawText(items.get(i), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view takes no touches, so it cannot scroll.
        if (items.isEmpty()) {
            return false;
        }
        // Each event goes to the detector first, so it can see a fling on ACTION_UP.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap in progress.
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a parent scroll container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up (y decreasing) raises scrollPos; the result is clamped to
                // 0..maxScroll.
                scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling, the snap happens in computeScroll once the fling ends.
                if (!fling) {
                    settle();
                }
                break;
        }
        return true;
    }

    /** 对齐到最近的一行, 对齐后回调 */
    private void settle() {
        // For example, with itemHeight 100 and scrollPos 240 the index is round(2.4) = 2, the
        // target is 200, and a 150ms scroll of -40px follows.
        int target = selectedIndex() * itemHeight;
        if (target != scrollPos) {
            // The listener is not called yet; computeScroll calls settle again when this scroll
            // ends, and by then target equals scrollPos.
            scroller.startScroll(0, scrollPos, 0, target - scrollPos, 150);
            invalidate();
        } else if (listener != null) {
            listener.onItemSelected(selectedIndex());
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        scrollPos = scroller.getCurrY();
        // Invalidating keeps frames coming until the scroller finishes; the last frame hands off
        // to settle.
        invalidate();
        if (scroller.isFinished()) {
            settle();
        }
    }
}
