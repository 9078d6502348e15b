package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Same captured type as ReportWalkResultType, so both give an identical getType() result.
 */
final class AddWalkCouponResultType extends TypeToken<Object>
{
}
