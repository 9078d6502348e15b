/*
 * Opens details for a tapped discounted course and logs an analytics event that carries that
 * course's id.
 */
package com.melberex.fragment;

import android.content.Intent;
import android.view.View;

import com.melberex.activity.ProductDetailsActivity;
import com.melberex.helper.AnalyticsTracker;

import listener.OnItemClickListener;

import java.util.HashMap;

class CourseItemClickListener implements OnItemClickListener {
    final CourseFragment fragment;

    CourseItemClickListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes discountProducts, so it must match the adapter's order.
        String productId = fragment.discountProducts.get(position).getProductId();
        HashMap<String, String> map = new HashMap<>();
        // The analytics parameter key is "courseid".
        map.put("courseid", productId);
        AnalyticsTracker.trackEventWithParams(fragment.context, AnalyticsTracker.coursePreferentialClick, map);
        Intent intent = new Intent(fragment.context, ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        // Besides productId, the intent carries the extras Tag "RecycleView" and mPosition with
        // the tapped position; here the tag always reads "RecycleView".
        intent.putExtra("Tag", "RecycleView");
        intent.putExtra("mPosition", position);
        fragment.openIntent(intent, false);
    }
}
