/*
 * Captures HVUserBaseInfoBean as a Gson type token for parsing replies.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.google.gson.reflect.TypeToken;

final class UserBaseInfoType extends TypeToken<HVUserBaseInfoBean>
{
}
