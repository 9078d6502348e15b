// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout.BGARefreshLayout): a layout around
// one scrolling view. Pulling down (60dp) while the content is at its top begins refreshing, and
// pulling up while it is at its bottom begins loading more (when the view holder enables it); each
// calls the delegate and shows the holder's header or footer until endRefreshing / endLoadingMore.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class BGARefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float pullDistance;
    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder viewHolder;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setDelegate(BGARefreshLayoutDelegate refreshDelegate) {
        delegate = refreshDelegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (viewHolder != null) {
            removeView(viewHolder.refreshHeaderView);
            removeView(viewHolder.loadMoreFooterView);
        }
        viewHolder = refreshViewHolder;
        addView(viewHolder.refreshHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(viewHolder.loadMoreFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showStates();
    }

    /**
     * Only the press and release points are compared, so the refresh header does not follow the
     * finger during a pull, unlike BGARefreshLayout, which drags its header along with the pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && content != null) {
            if (ev.getY() - downY > pullDistance && !content.canScrollVertically(-1)) {
                beginRefreshing();
            } else if (downY - ev.getY() > touchSlop && !content.canScrollVertically(1)) {
                beginLoadingMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void beginRefreshing() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        showStates();
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * Hides the header at once with no closing animation, unlike BGARefreshLayout, which animates
     * the header shut.
     */
    public void endRefreshing() {
        refreshing = false;
        showStates();
    }

    /**
     * Loading more starts only when the delegate accepts it (answers true).
     */
    public void beginLoadingMore() {
        if (refreshing || loadingMore || viewHolder == null || !viewHolder.loadingMoreEnabled || delegate == null) {
            return;
        }
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
        showStates();
    }

    public void endLoadingMore() {
        loadingMore = false;
        showStates();
    }

    private void showStates() {
        if (viewHolder != null) {
            viewHolder.refreshHeaderView.setVisibility(refreshing ? VISIBLE : GONE);
            viewHolder.loadMoreFooterView.setVisibility(loadingMore ? VISIBLE : GONE);
        }
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
