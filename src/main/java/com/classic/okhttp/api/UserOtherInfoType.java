/*
 * Captures HVUserOtherInfoBean as a Gson type token for parsing replies.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVUserOtherInfoBean;
import com.google.gson.reflect.TypeToken;

final class UserOtherInfoType extends TypeToken<HVUserOtherInfoBean>
{
}
