/*
 * Adapter observer for HorizontalListView: a data change sets dataChanged under the view's lock
 * and requests redraw and layout, while invalidation resets the view before doing the same.
 */
package weight;

import android.database.DataSetObserver;

/**
 * HorizontalListView 数据变化监听
 */
class HorizontalListDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Locks on the view itself, the same monitor the gesture listener holds around
        // pendingScrollX.
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
