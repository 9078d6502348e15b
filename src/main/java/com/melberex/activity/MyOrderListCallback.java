/*
 * Handles one page of the user's order list. It stops the indicator that matches refreshMode and
 * then replaces or appends orders. It shows the empty view when an initial load comes back empty
 * or when the request fails.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import com.melberex.helper.RefreshHelper;

import java.util.ArrayList;

class MyOrderListCallback extends JsonCallback<ArrayList<HVMyOrderInfoBean>> {

    final MyOrderActivity activity;

    MyOrderListCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<HVMyOrderInfoBean> order, String msg) {
        activity.showContentView(activity.mBlOrder, activity.searchEmpty);
        // refreshMode 1 ends a load-more and 0 ends a pull-to-refresh. Any other value, such as
        // -1, stops neither indicator.
        if (activity.refreshMode == 1) {
            RefreshHelper.getInstance().stopLoadingMore(activity.mBlOrder);
        } else if (activity.refreshMode == 0) {
            RefreshHelper.getInstance().stopRefreshing(activity.mBlOrder);
        }
        if (order != null && order.size() != 0) {
            // Mode 0 replaces the list, other modes append to it
            if (activity.refreshMode == 0) {
                activity.orders.clear();
            }
            activity.orders.addAll(order);
        } else {
            // An empty or null page in mode 0 or -1 shows the empty view with code 1. In any other
            // mode it reports that there is no more data instead.
            if (activity.refreshMode == 0 || activity.refreshMode == -1) {
                activity.showEmptyView(activity.mBlOrder, activity.searchEmpty, 1);
            } else {
                activity.onRequestFinished("没有更多的数据了");
            }
        }
        activity.hideLoadingDialog();
    }

    @Override
    public void onFailure(int error, ArrayList<HVMyOrderInfoBean> order, String msg) {
        activity.hideLoadingDialog();
        activity.showEmptyView(activity.mBlOrder, activity.searchEmpty, error);
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
        activity.showEmptyView(activity.mBlOrder, activity.searchEmpty, -100);
    }
}
