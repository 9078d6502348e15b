/*
 * Click listener that closes the search screen by forwarding every tap to the activity's
 * onBackPressed.
 */
package com.melberex.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
