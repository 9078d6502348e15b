/*
 * Fills the gym home banner from the homepage item response. A non-null list replaces homeItems,
 * makes the banner visible and passes the items to showBanners, while a null list hides the
 * banner. An empty but non-null list still leaves the banner visible with no items. Errors are
 * ignored and failures are only logged.
 */
package com.melberex.fragment;

import android.view.View;

import com.classic.okhttp.beans.HVHomePageItemBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import util.StringUtils;

class GymnasiumsHomepageCallback extends JsonCallback<ArrayList<HVHomePageItemBean>> {
    final GymnasiumsFragment fragment;

    GymnasiumsHomepageCallback(GymnasiumsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVHomePageItemBean> hvHomePageItemBeans, String response) {
        if (!StringUtils.isEmpty(fragment.homeItems)) {
            fragment.homeItems.clear();
        }
        if (hvHomePageItemBeans != null) {
            fragment.banner.setVisibility(View.VISIBLE);
            fragment.homeItems.addAll(hvHomePageItemBeans);
            fragment.showBanners(fragment.homeItems);
        } else {
            fragment.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int statusCode, ArrayList<HVHomePageItemBean> hvHomePageItemBeans, String errorMessage) {

    }

    @Override
    public void onFailure(int statusCode) {
        com.orhanobut.logger.Logger.d("getHomepageContent statusCode" + statusCode);
    }
}
