/*
 * Opens ProductDetailsActivity for a tapped collected course of MyCourseFragment. It passes the
 * product id under "productId" and opens the activity through the fragment's openIntent.
 */
package com.melberex.fragment;

import android.content.Intent;
import android.view.View;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.melberex.activity.ProductDetailsActivity;

import listener.OnItemClickListener;

/**
 * 收藏的课程：已下架的不打开
 */
class MyCourseItemClickListener implements OnItemClickListener {
    final MyCourseFragment fragment;

    MyCourseItemClickListener(MyCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes fragment.courses directly, so the list must match the rows shown.
        HVProductInfoBean infoBean = fragment.courses.get(position);
        // A course whose getOnShelf is false ignores the tap, and the user sees no message.
        if (infoBean.getOnShelf()) {
            Intent intent = new Intent(fragment.context, ProductDetailsActivity.class);
            intent.putExtra("productId", infoBean.getProductId());
            fragment.openIntent(intent, false);
        }
    }
}
