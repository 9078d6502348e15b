/*
 * Static helpers that read or change the LoadingFooter set as footer on a RecyclerView whose
 * adapter is a HeaderFooterAdapter. Only the five-argument setFooterState creates and attaches a
 * footer; the other two act on an existing one, and otherwise do nothing or report Normal.
 */
package weight.head_foot_recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 读写 RecyclerView(HeaderFooterAdapter) 底部加载视图的状态
 */
public class LoadingFooterHelper {

    /**
     * 设置底部状态, 没有底部时先加上. 条目不足一页时不加底部.
     */
    public static void setFooterState(Activity activity, RecyclerView recyclerView, int pageSize,
                                      LoadingFooter.LoadingState state, View.OnClickListener errorListener) {
        // Returns silently when there is no activity to build a footer with, or when the adapter
        // cannot hold one.
        if (activity == null || recyclerView == null || !(recyclerView.getAdapter() instanceof HeaderFooterAdapter)) {
            return;
        }
        HeaderFooterAdapter adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
        // Example: with pageSize 20 and 12 inner items the list fits on one page, so no footer is
        // added and any existing footer keeps its old state.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        // The cast assumes that any footer already set is a LoadingFooter.
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        if (footer == null) {
            footer = new LoadingFooter(activity);
            adapter.setFooterView(footer);
        }
        footer.setState(state);
        // The listener is cleared for every other state, so a tap on a loading or end footer does
        // not trigger the retry.
        footer.setOnClickListener(state == LoadingFooter.LoadingState.NetWorkError ? errorListener : null);
        // The position counts headers and footer, so the end of the list is brought into view.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 设置已有底部的状态
     */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.LoadingState state) {
        // Unlike the overload above, this one never adds a footer and never touches the click
        // listener.
        if (recyclerView != null && recyclerView.getAdapter() instanceof HeaderFooterAdapter) {
            View footer = ((HeaderFooterAdapter) recyclerView.getAdapter()).getFooterView();
            if (footer != null) {
                ((LoadingFooter) footer).setState(state);
            }
        }
    }

    /**
     * 没有底部时为 Normal
     */
    public static LoadingFooter.LoadingState getFooterState(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof HeaderFooterAdapter) {
            View footer = ((HeaderFooterAdapter) recyclerView.getAdapter()).getFooterView();
            if (footer != null) {
                return ((LoadingFooter) footer).getState();
            }
        }
        return LoadingFooter.LoadingState.Normal;
    }
}
