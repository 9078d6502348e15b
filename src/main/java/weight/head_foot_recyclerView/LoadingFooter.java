/*
 * A list footer that inflates loading_footer into itself and shows at most one of three child
 * views, chosen by a LoadingState; Normal hides all three. setState is the only place that records
 * the state and updates visibility, so getState returns the value last passed to it.
 */
package weight.head_foot_recyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.common.R;

/**
 * 列表底部: 加载中 / 没有更多 / 加载失败(点击重试)
 */
public class LoadingFooter extends RelativeLayout {

    private LoadingState state = LoadingState.Normal;
    private View loadingView;
    private View endView;
    private View errorView;

    public LoadingFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.loading_footer, this);
        loadingView = findViewById(R.id.footer_loading);
        endView = findViewById(R.id.footer_end);
        errorView = findViewById(R.id.footer_error);
        // Runs after the three lookups because setState dereferences them, and it hides all three
        // children whatever visibility the layout gave them.
        setState(LoadingState.Normal);
    }

    public LoadingState getState() {
        return state;
    }

    public void setState(LoadingState state) {
        this.state = state;
        loadingView.setVisibility(state == LoadingState.Loading ? VISIBLE : GONE);
        endView.setVisibility(state == LoadingState.TheEnd ? VISIBLE : GONE);
        errorView.setVisibility(state == LoadingState.NetWorkError ? VISIBLE : GONE);
    }

    public enum LoadingState {
        Normal, TheEnd, Loading, NetWorkError
    }
}
