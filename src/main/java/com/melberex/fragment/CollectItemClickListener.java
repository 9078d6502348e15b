package com.melberex.fragment;

import android.content.Intent;
import android.view.View;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.melberex.activity.ProductDetailsActivity;

import listener.OnItemClickListener;

/**
 * Opens the details screen for a tapped saved course, but only if that product is still on shelf.
 */
class CollectItemClickListener implements OnItemClickListener {
    final MyCourseCollectFragment fragment;
    CollectItemClickListener(MyCourseCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the fragment's courseList directly, so it must match the adapter's
        // order.
        HVProductInfoBean infoBean = fragment.courseList.get(position);
        // Off-shelf products ignore the tap.
        if (infoBean.getOnShelf()) {
            Intent intent = new Intent(fragment.context, ProductDetailsActivity.class);
            intent.putExtra("productId", infoBean.getProductId());
            fragment.openIntent(intent, false);
        }
    }
}
