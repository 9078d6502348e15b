/*
 * Opens the location map for the product's venue, passing latitude, longitude, short address and
 * venue name as intent extras.
 */
package com.melberex.activity;

import android.content.Intent;
import android.view.View;

import util.StringUtils;

class LocationClickListener implements View.OnClickListener {

    final ProductDetailsActivity activity;

    LocationClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while StringUtils.isEmpty reports productInfo empty. This check guards the
        // getLat and getLng calls below.
        if (!StringUtils.isEmpty(activity.productInfo)) {
            Intent gymMapIntent = new Intent(activity.context, LocationMapActivity.class);
            gymMapIntent.putExtra("is_latitude", activity.productInfo.getLat());
            gymMapIntent.putExtra("is_longitude", activity.productInfo.getLng());
            gymMapIntent.putExtra("is_address", activity.shortAddress);
            gymMapIntent.putExtra("is_gym_name", activity.venueName);
            activity.openIntent(gymMapIntent, false);
        }
    }
}
