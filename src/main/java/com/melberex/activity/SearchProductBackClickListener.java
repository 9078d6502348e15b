/*
 * Click listener that leaves the product search screen by forwarding every tap to the activity's
 * onBackPressed.
 */
package com.melberex.activity;

import android.view.View;

class SearchProductBackClickListener implements View.OnClickListener {
    final SearchProductActivity activity;

    SearchProductBackClickListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
