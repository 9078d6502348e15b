/*
 * Builds payment-related JSON POSTs under the "pay/" path and passes each response to the given
 * JsonCallback. Each method first sets the callback's parse type and Activity, then maps its
 * arguments to the server's field names, serialises them with Gson, optionally attaches a hashed
 * cache key, and executes the request with headers read from AppConfig. The body's field names
 * differ from the Java parameter names (payWay, itemType, openid, refundType, itemOrderIdList),
 * and enum arguments are sent by their code field. No state is kept between calls.
 */
package com.classic.okhttp.api;

import android.app.Activity;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.beans.HVSignBean;
import com.classic.okhttp.callback.CacheManager;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.HashUtil;
import com.classic.okhttp.model.ApiEnums;
import com.google.gson.Gson;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付接口
 */
public class PayApi {
    /**
     * Same joining rule as the other API classes, with the "pay/" segment: a base ending in "api/"
     * plus "sign" gives "api/pay/sign".
     */
    private static String buildUrl(String api) {
        StringBuffer sb = new StringBuffer(AppConfig.baseUrl);
        sb.append("pay/");
        sb.append(api);
        return sb.toString();
    }

    /**
     * 获取签名串
     *
     * @param activity        Activity
     * @param orderId         订单id
     * @param payChannel      支付方式
     * @param targetType      订单类型
     * @param isWapPay        是否为H5支付
     * @param wechatOpenApiId openid
     * @param useCache        缓存标记
     * @param tCallback       回调
     */
    public static void sign(Activity activity, String orderId, ApiEnums.PayChannel payChannel, ApiEnums.TargetType targetType, Boolean isWapPay, String wechatOpenApiId,
                            boolean useCache, JsonCallback<String> tCallback) {
        // StringType is set as the data type, matching the callback's String parameter.
        tCallback.setDataType(new StringType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // payChannel and targetType must be non-null because their code fields are read; they are
        // sent as payWay and itemType.
        map.put("payWay", payChannel.code);
        map.put("itemType", targetType.code);
        // isWapPay and wechatOpenApiId may be null; a default Gson omits them from the body, while
        // the cache key still appends "null" for them.
        map.put("isWapPay", isWapPay);
        map.put("openid", wechatOpenApiId);
        String content = new Gson().toJson(map);
        String url = buildUrl("sign");
        if (useCache) {
            // The key runs URL, orderId, payChannel, targetType, isWapPay, openid with no
            // separators; for example, orderId "A1" and isWapPay true contribute "A1" and "true"
            // in those positions.
            StringBuffer sb = new StringBuffer(url);
            sb.append(orderId);
            sb.append(payChannel);
            sb.append(targetType);
            sb.append(isWapPay);
            sb.append(wechatOpenApiId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 获取签名串
     *
     * @param activity        Activity
     * @param orderId         订单id
     * @param payChannel      支付方式
     * @param targetType      订单类型
     * @param isWapPay        是否为H5支付
     * @param wechatOpenApiId openid
     * @param useCache        缓存标记
     * @param tCallback       回调
     */
    public static void getSign(Activity activity, String orderId, ApiEnums.PayChannel payChannel, ApiEnums.TargetType targetType, Boolean isWapPay, String wechatOpenApiId,
                               boolean useCache, JsonCallback<HVSignBean> tCallback) {
        // Same arguments and body as sign; only the endpoint and the parsed type differ, with the
        // reply read as HVSignBean via SignBeanTypeToken.
        tCallback.setDataType(new SignBeanTypeToken().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payWay", payChannel.code);
        map.put("itemType", targetType.code);
        map.put("isWapPay", isWapPay);
        map.put("openid", wechatOpenApiId);
        String content = new Gson().toJson(map);
        String url = buildUrl("getSign");
        if (useCache) {
            // Because the URL begins the key, sign and getSign never share a cached reply.
            StringBuffer sb = new StringBuffer(url);
            sb.append(orderId);
            sb.append(payChannel);
            sb.append(targetType);
            sb.append(isWapPay);
            sb.append(wechatOpenApiId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 获取支付结果
     *
     * @param activity   Activity
     * @param orderId    订单id
     * @param payChannel 支付方式
     * @param useCache   缓存标记
     * @param tCallback  回调
     */
    public static void tradeQuery(Activity activity, String orderId, ApiEnums.PayChannel payChannel, boolean useCache, JsonCallback<Object> tCallback) {
        // The body holds only orderId and payWay, and the reply is parsed with ObjectTypeToken for
        // an Object callback.
        tCallback.setDataType(new ObjectTypeToken().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payWay", payChannel.code);
        String content = new Gson().toJson(map);
        String url = buildUrl("tradeQuery");
        if (useCache) {
            StringBuffer sb = new StringBuffer(url);
            // The enum is appended by its string form while the body carries its code, so the two
            // may differ.
            sb.append(orderId);
            sb.append(payChannel);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 申请退款
     *
     * @param activity       Activity
     * @param orderId        订单id
     * @param categoryLevel  退款类型
     * @param itemOrderIdArr 子订单id列表
     * @param refundAmount   退款金额
     * @param useCache       缓存标记
     * @param tCallback      回调
     */
    public static void applyRefund(Activity activity, String orderId, ApiEnums.CategoryLevel categoryLevel, ArrayList<String> itemOrderIdArr, Integer refundAmount, boolean useCache, JsonCallback<Object> tCallback) {
        // RawTypeToken is set as the data type for this Object callback.
        tCallback.setDataType(new RawTypeToken().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // categoryLevel must be non-null; its code is sent under the name refundType.
        map.put("refundType", categoryLevel.code);
        // Gson writes the list as a JSON array, so ids A1 and B2 become ["A1","B2"] in the body.
        map.put("itemOrderIdList", itemOrderIdArr);
        map.put("refundAmount", refundAmount);
        String content = new Gson().toJson(map);
        String url = buildUrl("applyRefund");
        if (useCache) {
            StringBuffer sb = new StringBuffer(url);
            sb.append(orderId);
            sb.append(categoryLevel);
            // The list appends through its toString(), so the same ids add "[A1, B2]"; a reordered
            // list produces a different key.
            sb.append(itemOrderIdArr);
            sb.append(refundAmount);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        // The encrypted Data header is computed from the same content string that forms the body.
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }
}
