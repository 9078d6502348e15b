package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVProductHomePageBean;
import com.google.gson.reflect.TypeToken;

/**
 * 产品首页数据的 TypeToken
 */
final class ProductHomePageTypeToken extends TypeToken<HVProductHomePageBean> {
}
