package app.listeners;

import android.support.v7.widget.RecyclerView;

/**
 * Despite the name, reports the row picked in a list: the list and the row's position.
 */
public interface RecyclerScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int position);
}
