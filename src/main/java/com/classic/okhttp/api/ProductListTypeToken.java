package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 产品列表的 TypeToken
 */
final class ProductListTypeToken
        extends TypeToken<ArrayList<HVProductInfoBean>> {
}
