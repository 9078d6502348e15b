/*
 * Captures ArrayList<HVCardBean> as a Gson type token, keeping the element type.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVCardBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CardListType extends TypeToken<ArrayList<HVCardBean>>
{
}
