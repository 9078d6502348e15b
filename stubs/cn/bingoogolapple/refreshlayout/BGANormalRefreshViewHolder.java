// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder): the
// plain refresh header ("正在刷新...") and load-more footer ("加载中...") of a BGARefreshLayout;
// loading more works only when the holder enables it.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    final boolean loadingMoreEnabled;
    final TextView refreshHeaderView;
    final TextView loadMoreFooterView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        loadingMoreEnabled = isLoadingMoreEnabled;
        refreshHeaderView = label(context, "正在刷新...");
        loadMoreFooterView = label(context, "加载中...");
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        return view;
    }
}
