/*
 * Handles the gym venue list response for the gym home screen. All three callbacks dismiss the
 * main activity's loading indicator, and errors and failures then report a retry message through
 * onLoadFailed. On success, a fresh load ends the pull-to-refresh, shows the title and clears
 * gyms, while a load-more resets the list footer. The page is then appended to gyms and the
 * adapter is notified.
 */
package com.melberex.fragment;

import android.view.View;

import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class GymnasiumsVenueCallback extends JsonCallback<ArrayList<HVVenueBean>> {
    final GymnasiumsFragment fragment;

    GymnasiumsVenueCallback(GymnasiumsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        fragment.mainActivity.dismissLoading();
        com.orhanobut.logger.Logger.d("statusCode=" + statusCode);
        fragment.onLoadFailed("出错误了请稍后重试");
    }

    @Override
    public void onSuccess(ArrayList<HVVenueBean> venueBeans, String response) {
        fragment.mainActivity.dismissLoading();
        // loadType 1 is a load-more page and only resets the footer. 0 is a fresh load that
        // clears gyms before adding.
        if (fragment.loadType == 1) {
            LoadingFooterHelper.setFooterState(fragment.mLvAllGym, LoadingFooter.LoadingState.Normal);
        } else if (fragment.loadType == 0) {
            fragment.mPfHome.refreshComplete();
            fragment.titleView.setVisibility(View.VISIBLE);
            fragment.gyms.clear();
        }
        // An empty page reports that there is no more data and clears resetList. On a fresh load
        // gyms has already been cleared, so the list is left empty.
        if (venueBeans == null || venueBeans.size() == 0) {
            fragment.onLoadFailed("没有更多的数据了");
            fragment.resetList = false;
        } else {
            com.orhanobut.logger.Logger.d("getVenueList----->size=" + venueBeans.size());
            fragment.gyms.addAll(venueBeans);
        }
        fragment.gymsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int statusCode, ArrayList<HVVenueBean> venueBeans, String errorMessage) {
        fragment.mainActivity.dismissLoading();
        com.orhanobut.logger.Logger.d("message=" + errorMessage);
        fragment.onLoadFailed("出错误了请稍后重试");
    }
}
