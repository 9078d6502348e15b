package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * String 类型的 TypeToken
 */
final class LoginVerifyResultType extends TypeToken<String> {
}
