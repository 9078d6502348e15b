package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Object 类型的 TypeToken
 */
final class UntypedTypeToken extends TypeToken<Object> {
}
