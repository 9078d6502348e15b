/*
 * Callback for an item click, given the RecyclerView and the item's position.
 */
package listener;

import android.support.v7.widget.RecyclerView;

/**
 * 列表条目点击，带所在的 RecyclerView
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(RecyclerView parent, int position);
}
