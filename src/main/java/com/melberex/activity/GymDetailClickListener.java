/*
 * Opens the gym detail screen for the product's venue, passing productInfo's venueId under the
 * venueId key. productInfo must be non-null when the click arrives.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.View;

class GymDetailClickListener implements View.OnClickListener {

    final ProductDetailsActivity activity;

    GymDetailClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle detailBundle = new Bundle();
        detailBundle.putString("venueId", activity.productInfo.getVenueId());
        activity.openActivityWithBundle(GymDetailActivity.class, detailBundle, false);
    }
}
