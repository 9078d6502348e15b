/*
 * Handles the course product list response for the course fragment, whose loadType says whether
 * this is a fresh load or an appended page. All three callbacks dismiss the main activity's
 * loading indicator and end the refresh layout's pending state. On success a fresh load clears
 * productInfos before the adapter adds the page. An empty page also reports the no-more-data
 * message through onRequestError.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

class CourseProductCallback extends JsonCallback<ArrayList<HVProductInfoBean>> {
    final CourseFragment fragment;

    CourseProductCallback(CourseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVProductInfoBean> productInfos, String message) {
        fragment.mainActivity.dismissLoading();
        // loadType 1 marks a load-more response and 0 a fresh load. Any other value skips both
        // layout calls and the list clearing.
        if (fragment.loadType == 1) {
            if (fragment.mBlOrder != null)
                fragment.mBlOrder.endLoadingMore();
        } else if (fragment.loadType == 0) {
            if (fragment.mBlOrder != null)
                fragment.mBlOrder.endRefreshing();
        }
        if (productInfos == null || productInfos.size() == 0) {
            // On a fresh load, an empty result still clears productInfos and passes the empty or
            // null list to addProducts before the message is shown.
            if (fragment.loadType == 0) {
                fragment.productInfos.clear();
                fragment.allCourseAdapter.addProducts(productInfos);
            }
            fragment.onRequestError("没有更多的数据了");
            return;
        }
        if (fragment.loadType == 0) {
            fragment.productInfos.clear();
        }
        fragment.allCourseAdapter.addProducts(productInfos);
    }

    @Override
    public void onError(int statusCode, ArrayList<HVProductInfoBean> productInfos, String response) {
        fragment.mainActivity.dismissLoading();
        // Both end calls run because an error gives no hint which kind of load was in flight; the
        // null check skips an absent refresh layout.
        if (fragment.mBlOrder != null) {
            fragment.mBlOrder.endRefreshing();
            fragment.mBlOrder.endLoadingMore();
        }
        // Error bodies that carry items replace the current list whatever loadType is.
        if (productInfos == null || productInfos.size() == 0) return;
        fragment.productInfos.clear();
        fragment.allCourseAdapter.addProducts(productInfos);
    }

    @Override
    public void onFailure(int statusCode) {
        fragment.mainActivity.dismissLoading();
        if (fragment.mBlOrder != null) {
            fragment.mBlOrder.endRefreshing();
            fragment.mBlOrder.endLoadingMore();
        }
    }
}
