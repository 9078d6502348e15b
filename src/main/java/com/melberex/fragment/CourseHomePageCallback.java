/*
 * Applies the course home page response to the course fragment. The banner URL list refills the
 * fragment's homeItems and the banner, and the discount products feed the discount section's
 * adapter. Each section is shown when its data is present and hidden otherwise. Errors and
 * failures leave both sections as they were.
 */
package com.melberex.fragment;

import android.view.View;

import com.classic.okhttp.beans.HVProductHomePageBean;
import com.classic.okhttp.callback.JsonCallback;

import util.StringUtils;

class CourseHomePageCallback extends JsonCallback<HVProductHomePageBean> {
    final CourseFragment fragment;

    CourseHomePageCallback(CourseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HVProductHomePageBean hvHomePageBean, String responseStr) {
        if (hvHomePageBean != null && !StringUtils.isEmpty(hvHomePageBean.getHomePageUrl())) {
            // Clearing before addAll keeps homeItems equal to the latest response instead of
            // growing across reloads, and initBanner then reads that refilled list.
            fragment.homeItems.clear();
            fragment.homeItems.addAll(hvHomePageBean.getHomePageUrl());
            fragment.initBanner(fragment.homeItems);
            fragment.banner.setVisibility(View.VISIBLE);
        } else {
            fragment.banner.setVisibility(View.GONE);
        }
        // The discount section hides for a null response or an empty discount list; a shown list
        // replaces the previous one.
        if (hvHomePageBean != null && !StringUtils.isEmpty(hvHomePageBean.getDiscountProduct())
                && hvHomePageBean.getDiscountProduct().size() > 0) {
            fragment.youhuiLayout.setVisibility(View.VISIBLE);
            fragment.lowCourseAdapter.replaceData(hvHomePageBean
                    .getDiscountProduct());
        } else {
            fragment.youhuiLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, HVProductHomePageBean bean, String responseStr) {

    }

    @Override
    public void onFailure(int errorCode) {

    }
}
