/*
 * Captures ArrayList<HVProductInfoBean> as a Gson type token, keeping the element type.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductListType extends TypeToken<ArrayList<HVProductInfoBean>>
{
}
