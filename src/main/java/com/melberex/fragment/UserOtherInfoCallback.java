package com.melberex.fragment;

import com.classic.okhttp.beans.HVUserOtherInfoBean;
import com.classic.okhttp.callback.JsonCallback;

/**
 * Passes the user's extra profile data to the fragment on success; errors and failures are
 * ignored, leaving the current display unchanged.
 */
class UserOtherInfoCallback extends JsonCallback<HVUserOtherInfoBean> {
    final MineFragment fragment;

    UserOtherInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HVUserOtherInfoBean result, String urlId) {
        // The result goes to showOtherInfo unchecked, so a null result reaches it as is.
        fragment.showOtherInfo(result);
    }

    @Override
    public void onError(int code, HVUserOtherInfoBean result, String error) {
    }

    @Override
    public void onFailure(int code) {
    }
}
