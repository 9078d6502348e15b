/*
 * Handles the coupon list response for MyCouponActivity. Every outcome first hides the loading
 * dialog, then either fills the activity's list or shows its empty view. On success the old cards
 * are cleared before the new ones are added, so repeated loads replace the list instead of adding
 * to it.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

import java.util.ArrayList;

import util.StringUtils;

/**
 * Each load replaces the list: for an order only the coupons it can use, otherwise every coupon
 * with the history title before the first used or expired one.
 */
class CardListCallback extends JsonCallback<ArrayList<HVCardBean>> {
    final MyCouponActivity activity;

    CardListCallback(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<HVCardBean> cards, String msg) {
        activity.hideLoadingDialog();
        activity.cardList.clear();
        // Nothing is added in this branch, so the adapter is notified here. The empty view is then
        // shown with code 0.
        if (StringUtils.isEmpty(cards)) {
            activity.adapter.notifyDataSetChanged();
            activity.showEmptyView(activity.listview, activity.searchEmpty, 0);
            return;
        }
        activity.hideEmptyView(activity.listview, activity.searchEmpty);
        // With an order, the adapter adds that order's coupons. Otherwise insertHistoryCard runs
        // on the cards first, and then addCoupons receives them together with hasCardCode.
        if (activity.orderInfo != null) {
            activity.adapter.addOrderCoupons(cards, activity.orderInfo);
        } else {
            activity.insertHistoryCard(cards);
            activity.adapter.addCoupons(cards, activity.hasCardCode);
        }
    }

    @Override
    public void onError(int code, ArrayList<HVCardBean> cards, String error) {
        activity.hideLoadingDialog();
        // The server's error code goes to the empty view, and its message is shown as a toast.
        activity.showEmptyView(activity.listview, activity.searchEmpty, code);
        AppLogger.show(activity.context, error);
    }

    @Override
    public void onFailure(int code) {
        activity.hideLoadingDialog();
        // The code argument is not passed on here; the empty view gets the fixed value -100,
        // unlike onError.
        activity.showEmptyView(activity.listview, activity.searchEmpty, -100);
    }
}
