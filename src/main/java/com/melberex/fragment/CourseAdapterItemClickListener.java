package com.melberex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melberex.activity.ProductDetailsActivity;

/**
 * Opens the product details for a tapped row of the course adapter view.
 */
class CourseAdapterItemClickListener implements AdapterView.OnItemClickListener {
    final CourseFragment fragment;

    CourseAdapterItemClickListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id is used as an index into productInfos; an id of -1 means the row
        // has no product, and the tap is ignored.
        int index = (int) parent.getAdapter().getItemId(position);
        if (-1 != index) {
            Intent intent = new Intent(fragment.context, ProductDetailsActivity.class);
            // Only the product id is passed, so the details screen loads the rest by itself.
            intent.putExtra("productId", fragment.productInfos.get(index).getProductId());
            fragment.openIntent(intent, false);
        }
    }
}
