package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Same captured type as PlainObjectType, so both give an identical getType() result.
 */
final class RawObjectType extends TypeToken<Object>
{
}
