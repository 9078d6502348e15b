/*
 * Submits the input's text to its SearchView when the keyboard's search action fires or Enter is
 * pressed, consuming only those events.
 */
package weight;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * SearchView 软键盘搜索/回车提交
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchView searchView;

    SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event can be null, so it is checked first; only Enter's key-down counts, so one press
        // submits once.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
            searchView.submitSearch(v.getText().toString());
            return true;
        }
        return false;
    }
}
