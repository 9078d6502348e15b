/*
 * Subclassing Gson's TypeToken captures HVAddOrderBean so getType() can feed
 * JsonCallback.setDataType.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVAddOrderBean;
import com.google.gson.reflect.TypeToken;

final class AddOrderType extends TypeToken<HVAddOrderBean> {
}
