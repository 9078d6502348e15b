/*
 * Gson type token for HVMyOrderInfoBean, handed to the callback by OrderApi.getOrderInfo.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.google.gson.reflect.TypeToken;

final class MyOrderInfoType extends TypeToken<HVMyOrderInfoBean> {
}
