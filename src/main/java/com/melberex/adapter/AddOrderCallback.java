/*
 * Handles the server's reply to an add-order request made through the ProductAdapter it holds, and
 * reads that adapter's loadingDialog, bottomView, context and listener. Each of the three outcomes
 * dismisses whichever of the two dialogs exists. A success with data opens OrderDetailActivity for
 * the new order. An error that carries data passes the unpaid order to the adapter's listener; an
 * error without data only logs the message.
 */
package com.melberex.adapter;

import android.os.Bundle;

import com.classic.okhttp.beans.HVAddOrderBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.activity.OrderDetailActivity;
import com.melberex.base.BaseActivity;

import util.StringUtils;

class AddOrderCallback extends JsonCallback<HVAddOrderBean> {
    final ProductAdapter submitter;

    AddOrderCallback(ProductAdapter submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onSuccess(HVAddOrderBean data, String message) {
        if (submitter.loadingDialog != null) {
            submitter.loadingDialog.dismiss();
        }
        if(submitter.bottomView != null){
            submitter.bottomView.dismiss();
        }

        // When data counts as empty, no screen opens, but both dialogs have still been closed
        // above.
        if (!StringUtils.isEmpty(data)) {
            String orderId = data.getOrderId();
            Bundle bundle=new Bundle();
            bundle.putString("gym_order_id",orderId);
            bundle.putString("is_confirm","is_confirm");
            bundle.putInt("product_tag",2);
            bundle.putString("from_product","from_product");
            // These extras travel with the openActivityWithBundle call below, whose last argument
            // is false, so any rename of a key here has to be matched where the extras are read.
            bundle.putInt("gym_order_unpay_type",2);
            ((BaseActivity)submitter.context).openActivityWithBundle(OrderDetailActivity.class,bundle,false);
        }
    }

    @Override
    public void onError(int code, HVAddOrderBean data, String message) {
        if (submitter.loadingDialog != null) {
            submitter.loadingDialog.dismiss();
        }
        if(submitter.bottomView != null){
            submitter.bottomView.dismiss();
        }

        if (!StringUtils.isEmpty(data)) {
            String notPayOrderId = data.getNotPayOrderId();
            int orderType = data.getNotPayOrderType().code;
            // The listener is called only when both the unpaid order id and the adapter's listener
            // are non-empty; otherwise this error passes with no log at all.
            if (!StringUtils.isEmpty(notPayOrderId) && !StringUtils.isEmpty(submitter.listener)) {
                submitter.listener.onSelect(notPayOrderId, orderType);
            }
        } else {
            // Only an error without data is logged, and it is logged with the server message.
            AppLogger.log(submitter.context, message);
        }
    }

    @Override
    public void onFailure(int statusCode) {
        // A transport failure brings only a status code, so that code is all that gets logged.
        AppLogger.log(submitter.context,"statusCode="+statusCode);
        if (submitter.loadingDialog != null) {
            submitter.loadingDialog.dismiss();
        }
        if(submitter.bottomView != null){
            submitter.bottomView.dismiss();
        }
    }
}
