/*
 * Forwards every scroll-position change of a HorizontalScrollView to a single listener, passing
 * the view and its new and old offsets after the superclass has handled the change. While no
 * listener is set, changes go unreported.
 */
package weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动位置的 HorizontalScrollView
 */
public class MyHroScrollView extends HorizontalScrollView {

    private ScrollListener scrollListener;

    public MyHroScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept; a later call replaces it and null turns reporting off.
     */
    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(MyHroScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
