/*
 * Handles the product type response by hiding the loading dialog and passing the result, together
 * with refreshOnLoad, to showProduct.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVProductTypeInfoBean;
import com.classic.okhttp.callback.JsonCallback;

class ProductTypeCallback extends JsonCallback<HVProductTypeInfoBean> {

    final ProductDetailsActivity activity;
    final boolean refreshOnLoad;

    ProductTypeCallback(ProductDetailsActivity activity, boolean refreshOnLoad) {
        this.activity = activity;
        this.refreshOnLoad = refreshOnLoad;
    }

    @Override
    public void onSuccess(HVProductTypeInfoBean productTypeInfo, String msg) {
        activity.hideLoadingDialog();
        // The response goes to showProduct as received, even when it is null. Failure and error
        // only hide the loading dialog.
        activity.showProduct(productTypeInfo, refreshOnLoad);
    }

    @Override
    public void onFailure(int error, HVProductTypeInfoBean productTypeInfo, String msg) {
        activity.hideLoadingDialog();
    }

    @Override
    public void onError(int statusCode) {
        activity.hideLoadingDialog();
    }
}
