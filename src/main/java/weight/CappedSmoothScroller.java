/*
 * Smooth scroller that asks its FastScrollLinearLayoutManager for the scroll direction to a
 * target, and clamps the distance used to compute scroll time at 3000 pixels, so a long jump takes
 * no longer than a 3000-pixel scroll would.
 */
package weight;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

/**
 * Smooth scroller for {@link FastScrollLinearLayoutManager} that caps the scrolling time of long distances.
 */
class CappedSmoothScroller extends LinearSmoothScroller {

    final FastScrollLinearLayoutManager layoutManager;

    CappedSmoothScroller(FastScrollLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return this.layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        // Only values above 3000 are clamped; for example, dx 9000 is timed as 3000, while dx 1200
        // is timed as 1200.
        return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);

    }
}
