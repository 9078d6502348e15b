/*
 * Captures ArrayList<HVMyMessageInfoBean> as a Gson type token, keeping the element type.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVMyMessageInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MyMessageListType extends TypeToken<ArrayList<HVMyMessageInfoBean>>
{
}
