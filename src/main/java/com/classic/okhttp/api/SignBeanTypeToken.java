package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVSignBean;
import com.google.gson.reflect.TypeToken;

/**
 * HVSignBean 类型的 TypeToken
 */
final class SignBeanTypeToken
        extends TypeToken<HVSignBean> {
}
