/*
 * Gson type token for HVOrderCardBean, used by OrderApi.updateOrderCouponInfo to parse its reply.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVOrderCardBean;
import com.google.gson.reflect.TypeToken;

final class OrderCardType extends TypeToken<HVOrderCardBean> {
}
