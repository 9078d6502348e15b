/*
 * When a tip is clicked, puts the item's text into the search input with the cursor at its end,
 * then submits that text to the SearchView.
 */
package weight;

import android.view.View;
import android.widget.AdapterView;

/**
 * SearchView 历史/提示列表点击: 填入输入框并提交搜索
 */
class TipsItemClickListener implements AdapterView.OnItemClickListener {

    final SearchView searchView;

    TipsItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a null item into the text "null" instead of failing.
        String text = String.valueOf(parent.getItemAtPosition(position));
        searchView.searchInput.setText(text);
        searchView.searchInput.setSelection(text.length());
        searchView.submitSearch(text);
    }
}
