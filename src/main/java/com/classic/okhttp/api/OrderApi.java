/*
 * Sends order requests as JSON POSTs under the "order/" path and passes each reply to a
 * caller-supplied JsonCallback. Every public method runs the same steps in the same order: it
 * tells the callback which Gson type to parse into and which Activity it serves, puts the
 * arguments into a map, serialises that map with Gson, optionally registers a hashed cache key,
 * and then builds and executes the request. The class holds no state of its own. Base URL, token,
 * device and version values are read from AppConfig statics each time a request is built.
 */
package com.classic.okhttp.api;

import android.app.Activity;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.RequestBeans.HVAddProductOrderListRequestBean;
import com.classic.okhttp.RequestBeans.HVAddVenueOrderListRequestBean;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.beans.HVAddOrderBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVOrderCardBean;
import com.classic.okhttp.callback.CacheManager;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.HashUtil;
import com.classic.okhttp.model.ApiEnums;
import com.google.gson.Gson;

import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单接口
 */
public class OrderApi {
    /**
     * Joins AppConfig.baseUrl, "order/" and the endpoint name with nothing added between them, so
     * the slash before "order/" has to come from baseUrl itself; a base ending in "api/" plus
     * "cancelOrder" gives "api/order/cancelOrder".
     */
    private static String buildUrl(String api) {
        StringBuffer sb = new StringBuffer(AppConfig.baseUrl);
        sb.append("order/");
        sb.append(api);
        return sb.toString();
    }

    /**
     * 添加订单
     *
     * @param activity   Activity
     * @param type       订单类型
     * @param order      场地提交订单的请求数据封装类
     * @param productBean      商品提交订单的请求数据封装类
     * @param useCache   缓存标记
     * @param tCallback  回调
     */
    public static void addOrder(Activity activity, ApiEnums.SourceType type, HVAddVenueOrderListRequestBean order, HVAddProductOrderListRequestBean productBean, boolean useCache, JsonCallback<String> tCallback) {
        // The callback must have its data type and Activity before execute runs; StringType
        // matches the callback's String parameter.
        tCallback.setDataType(new StringType().getType());
        tCallback.setContext(activity);
        // A HashMap serialises in its own iteration order rather than insertion order, and a
        // default Gson drops entries whose value is null, so a missing venue or product bean is
        // simply absent from the body.
        Map<String, Object> map = new HashMap<>();
        // type must be non-null because its code field is read; the body carries the code while
        // the cache key below appends the enum object itself.
        map.put("orderType", type.code);
        map.put("venue", order);
        map.put("product", productBean);
        String content = new Gson().toJson(map);
        String url = buildUrl("addOrder");
        // When useCache is false, this call gives the callback no cache configuration at all.
        if (useCache) {
            StringBuffer sb = new StringBuffer(url);
            // The key is the URL followed by each argument's string form with no separators; the
            // beans contribute their toString() output and a null bean appends "null".
            sb.append(type);
            sb.append(order);
            sb.append(productBean);
            String cacheKey = HashUtil.hash(sb.toString());
            // useCache is always true here, since this branch only runs when it is set.
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        // The same content goes into the body and into AppConfig.encrypt for the Data header, so
        // both describe one payload. tag(activity) labels the request with the caller, and execute
        // passes the reply to tCallback, which parses it with the type set above.
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 添加订单  v2
     *
     * @param activity   Activity
     * @param type       订单类型
     * @param order      场地提交订单的请求数据封装类
     * @param productBean      商品提交订单的请求数据封装类
     * @param useCache   缓存标记
     * @param tCallback  回调
     */
    public static void addOrderV2(Activity activity, ApiEnums.SourceType type, HVAddVenueOrderListRequestBean order, HVAddProductOrderListRequestBean productBean, boolean useCache, JsonCallback<HVAddOrderBean> tCallback) {
        // Same body and headers as addOrder, but posted to addOrderV2 and parsed into
        // HVAddOrderBean through AddOrderType instead of into a String.
        tCallback.setDataType(new AddOrderType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", type.code);
        map.put("venue", order);
        map.put("product", productBean);
        String content = new Gson().toJson(map);
        String url = buildUrl("addOrderV2");
        if (useCache) {
            // The URL starts the key, so addOrder and addOrderV2 calls with identical arguments
            // never share a cache entry.
            StringBuffer sb = new StringBuffer(url);
            sb.append(type);
            sb.append(order);
            sb.append(productBean);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 获取订单信息
     *
     * @param activity   Activity
     * @param type       订单类型
     * @param orderId    下单返回的订单id
     * @param useCache   缓存标记
     * @param tCallback  回调
     */
    public static void getOrderInfo(Activity activity, ApiEnums.SourceType type, String orderId, boolean useCache, JsonCallback<HVMyOrderInfoBean> tCallback) {
        // The reply is parsed into HVMyOrderInfoBean via MyOrderInfoType.
        tCallback.setDataType(new MyOrderInfoType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", type.code);
        map.put("orderId", orderId);
        String content = new Gson().toJson(map);
        String url = buildUrl("getOrderInfo");
        if (useCache) {
            // Example: for orderId "42" the key input is the getOrderInfo URL, then the enum's
            // string form, then "42". A null orderId appends "null" here but is dropped from the
            // Gson body.
            StringBuffer sb = new StringBuffer(url);
            sb.append(type);
            sb.append(orderId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 取消订单
     *
     * @param activity   Activity
     * @param type       订单类型
     * @param orderId    下单返回的订单id
     * @param useCache   缓存标记
     * @param tCallback  回调
     */
    public static void cancelOrder(Activity activity, ApiEnums.SourceType type, String orderId, boolean useCache, JsonCallback<Boolean> tCallback) {
        // BooleanType is set as the data type to match the Boolean callback.
        tCallback.setDataType(new BooleanType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", type.code);
        map.put("orderId", orderId);
        String content = new Gson().toJson(map);
        String url = buildUrl("cancelOrder");
        if (useCache) {
            // Same key recipe as getOrderInfo; only the URL differs, so the two endpoints keep
            // separate entries for one order.
            StringBuffer sb = new StringBuffer(url);
            sb.append(type);
            sb.append(orderId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 更新订单优惠券
     *
     * @param activity     Activity
     * @param orderId      订单id
     * @param couponUserId 用户持有优惠券id
     * @param couponId     优惠券id
     * @param money        金额
     * @param useCache     缓存标记
     * @param tCallback    回调
     */
    public static void updateOrderCouponInfo(Activity activity, String orderId, Integer couponUserId, String couponId, Double money, boolean useCache, JsonCallback<HVOrderCardBean> tCallback) {
        // OrderCardType makes the reply parse into HVOrderCardBean. Unlike the other methods in
        // this class, this body carries no orderType.
        tCallback.setDataType(new OrderCardType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("couponUserId", couponUserId);
        map.put("couponId", couponId);
        // money is a boxed Double: Gson writes 12.5 as the number 12.5, and a null money is left
        // out of the body.
        map.put("money", money);
        String content = new Gson().toJson(map);
        String url = buildUrl("updateOrderCouponInfo");
        if (useCache) {
            StringBuffer sb = new StringBuffer(url);
            sb.append(orderId);
            sb.append(couponUserId);
            sb.append(couponId);
            // StringBuffer appends a Double through its string form, so 12.5 adds "12.5" and 12
            // adds "12.0"; couponUserId 7 adds "7".
            sb.append(money);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }
}
