/*
 * Shows each search-history string as one row of Android's built-in one-line list layout, and
 * setData swaps in a new list and asks the list to redraw.
 */
package adapter;

import android.content.Context;

import com.melberex.base.CommonAdapter;
import com.melberex.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，一行一条
 */
public class SearchHistoryAdapter extends CommonAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
    }

    public void setData(List<String> history) {
        // Keeps the caller's list itself, not a copy.
        this.items = history;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        helper.setText2(android.R.id.text1, item);
    }
}
