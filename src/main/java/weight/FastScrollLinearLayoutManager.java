/*
 * Replaces LinearLayoutManager's default smooth scroll with a CappedSmoothScroller aimed at the
 * requested position. Each call builds a fresh scroller and hands it to startSmoothScroll; the
 * passed State is not used.
 */
package weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 平滑滚动时长有上限的 LinearLayoutManager (长列表快速回顶)
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CappedSmoothScroller scroller = new CappedSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
