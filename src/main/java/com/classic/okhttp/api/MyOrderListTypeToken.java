package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 我的订单列表的 TypeToken
 */
final class MyOrderListTypeToken extends TypeToken<ArrayList<HVMyOrderInfoBean>> {

}
