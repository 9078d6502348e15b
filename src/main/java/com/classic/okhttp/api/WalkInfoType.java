/*
 * Captures HVWalkInfoBean as a Gson type token for parsing replies.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVWalkInfoBean;
import com.google.gson.reflect.TypeToken;

final class WalkInfoType extends TypeToken<HVWalkInfoBean>
{
}
