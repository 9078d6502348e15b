/*
 * Each time scrolling settles, checks whether the last item is visible under a
 * LinearLayoutManager, or a subclass of it, and if so calls onLoadNextPage; the base version does
 * nothing.
 */
package weight.head_foot_recyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 滚动停在最后一项时回调 onLoadNextPage, 子类在其中加载下一页
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // The child-count check covers an empty list, where last is NO_POSITION (-1) and would
        // match itemCount - 1 = -1. The callback can repeat each time scrolling stops at the end.
        if (manager.getChildCount() > 0 && last >= manager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    public void onLoadNextPage(View view) {
    }
}
