/*
 * Captures HVCardBean as a Gson type token for parsing replies.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVCardBean;
import com.google.gson.reflect.TypeToken;

final class CardType extends TypeToken<HVCardBean>
{
}
