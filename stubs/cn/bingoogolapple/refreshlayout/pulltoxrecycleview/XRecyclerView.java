// Stand-in for XRecyclerView (cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView): a
// RecyclerView whose LoadingListener gets onRefresh when it is pulled down (60dp) at its top, and
// onLoadMore when it comes to rest at its bottom (while loading more is enabled); each holds until
// refreshComplete / loadMoreComplete.
package cn.bingoogolapple.refreshlayout.pulltoxrecycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
    private final float pullDistance;
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > pullDistance
                && !canScrollVertically(-1) && !refreshing && !loadingMore && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !canScrollVertically(1) && !refreshing
                && !loadingMore && loadingListener != null) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /**
     * This only clears the flag and hides nothing, because this stub adds no refresh header or
     * loading footer, unlike XRecyclerView, which shows both and hides them on completion.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
