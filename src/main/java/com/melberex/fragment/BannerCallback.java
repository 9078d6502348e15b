/*
 * Shows a recommendation dialog when the server returns a banner whose id differs from the one
 * cached under "acache_banner". It reads the cache through the fragment's context, and ignores
 * errors and network failures.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVHomePageItemBean;
import com.classic.okhttp.callback.JsonCallback;

import com.classic.okhttp.callback.CacheManager;

class BannerCallback extends JsonCallback<HVHomePageItemBean> {
    final GymnasiumsFragment fragment;

    BannerCallback(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HVHomePageItemBean result, String urlId) {
        if (result != null) {
            // The dialog appears when nothing is cached or the cached id differs from the result's
            // banner id; a null result does nothing.
            String cacheId  = CacheManager.getInstance(fragment.context).get("acache_banner");
            //ID跟上次的不一样才重新设置轮播图
            if (cacheId == null || !cacheId.equals(String.valueOf(result.getClickInfo().getBannerId()))) {
                fragment.showRecommendDialog(result);
            }
        }
    }

    @Override
    public void onError(int code, HVHomePageItemBean result, String error) {
    }

    @Override
    public void onFailure(int code) {
    }
}
