package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVProductTypeInfoBean;
import com.google.gson.reflect.TypeToken;

/**
 * 产品类型信息的 TypeToken
 */
final class ProductTypeInfoTypeToken extends TypeToken<HVProductTypeInfoBean> {
}
