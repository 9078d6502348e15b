/*
 * Sends POST requests to the server's product endpoints and hands the responses to a JsonCallback.
 * Each public method follows the same steps in the same order. It tells the callback which Gson
 * type to decode into and which activity it belongs to, then serializes its parameters to a JSON
 * object. When caching is requested, it registers a cache key with the callback. Last, it posts
 * with a shared set of headers. The callback must be fully configured before execute runs, since
 * execute hands it over for the response.
 */
package com.classic.okhttp.api;

import android.app.Activity;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.beans.HVProductHomePageBean;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.beans.HVProductTypeInfoBean;
import com.classic.okhttp.callback.CacheManager;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.HashUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品管理
 */
public class ProductApi {

    /**
     * 获取URL
     *
     * @param action 具体动作
     * @return 返回url
     */
    private static String buildUrl(String action) {
        // No separator is inserted between AppConfig.baseUrl and "product/", so any slash must
        // already end baseUrl; with action "getProductList" the result is baseUrl +
        // "product/getProductList".
        return new StringBuffer(AppConfig.baseUrl)
                .append("product/")
                .append(action).toString();
    }

    /**
     * 获取产品首页数据
     *
     * @param activity 界面
     * @param cityId   城市编码
     * @param isCache  是否缓存
     * @param callback 回调
     */
    public static void fetchProductHomePage(Activity activity, String cityId, boolean isCache,
                                            JsonCallback<HVProductHomePageBean> callback) {
        // The TypeToken subclass captures the generic target type at runtime, so the callback can
        // decode the response body into HVProductHomePageBean.
        callback.setDataType(new ProductHomePageTypeToken().getType());
        callback.setContext(activity);
        Map<String, Object> json = new HashMap<>();
        json.put("cityCode", cityId);
        // This one JSON string is used twice below, as the request body and, passed through
        // AppConfig.encrypt, as the Data header.
        String jsonUrl = new Gson().toJson(json);
        String url = buildUrl("getProductHomePage");
        if (isCache) {
            // The cache key is the hash of the URL followed by the city code, so each city gets
            // its own cached entry. When isCache is false, no cache configuration reaches the
            // callback at all.
            String key = HashUtil.hash(new StringBuffer(url).append(cityId).toString());
            callback.setCacheConfig(CacheManager.getInstance(activity), key, isCache);
        }
        // Tagging the request with the activity links it to that screen in HttpClientManager.
        // DeviceType is always the literal "2".
        HttpClientManager.newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(url)
                .content(jsonUrl)
                .addHeader("Token", AppConfig.token)
                .addHeader("DeviceID", AppConfig.deviceId)
                .addHeader("DeviceType", "2")
                .addHeader("Version", AppConfig.version)
                .addHeader("VersionCode", AppConfig.versionCode)
                .addHeader("Data", AppConfig.encrypt(jsonUrl))
                .addHeader("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 获取产品列表
     *
     * @param activity  界面
     * @param cityId    城市编码
     * @param lng       经度
     * @param lat       纬度
     * @param keyword   关键字
     * @param pageIndex 页码
     * @param pageSize  页大小
     * @param projectId 项目id
     * @param tagTitle  标签
     * @param isCache   是否缓存
     * @param callback  回调
     */
    public static void fetchProductList(Activity activity, String cityId, Double lng, Double lat,
                                        String keyword, int pageIndex, int pageSize,
                                        String projectId, String tagTitle, boolean isCache,
                                        JsonCallback<ArrayList<HVProductInfoBean>> callback) {
        // ArrayList element types are erased at runtime, so the list type has to come from
        // ProductListTypeToken rather than from a class literal.
        callback.setDataType(new ProductListTypeToken().getType());
        callback.setContext(activity);
        Map<String, Object> json = new HashMap<>();
        json.put("cityCode", cityId);
        json.put("lng", lng);
        json.put("lat", lat);
        json.put("keyword", keyword);
        // The JSON keys are "pageindex" and "pagesize", in lower case, which differs from the
        // camel-case parameter names.
        json.put("pageindex", pageIndex);
        json.put("pagesize", pageSize);
        json.put("projectId", projectId);
        json.put("tagTitle", tagTitle);
        String jsonUrl = new Gson().toJson(json);
        String url = buildUrl("getProductList");

        if (isCache) {
            // Every request parameter is appended in a fixed order with no delimiters, and null
            // values append as "null". For example, lng 1.5 and lat 2.0 contribute "1.52.0", so
            // any change to any parameter produces a different cache key.
            String key = HashUtil.hash(new StringBuffer(url)
                    .append(cityId).append(lng).append(lat).append(keyword)
                    .append(pageIndex).append(pageSize).append(projectId)
                    .append(tagTitle).toString());
            callback.setCacheConfig(CacheManager.getInstance(activity), key, isCache);
        }
        // The headers here are the same as in fetchProductHomePage, and the Data header again
        // carries the encrypted form of the exact body being sent.
        HttpClientManager.newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(url).content(jsonUrl)
                .addHeader("Token", AppConfig.token)
                .addHeader("DeviceID", AppConfig.deviceId)
                .addHeader("DeviceType", "2")
                .addHeader("Version", AppConfig.version)
                .addHeader("VersionCode", AppConfig.versionCode)
                .addHeader("Data", AppConfig.encrypt(jsonUrl))
                .addHeader("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 获取产品类型
     *
     * @param activity  界面
     * @param productId 产品id
     * @param isCache   是否缓存
     * @param callback  回调
     */
    public static void fetchProductTypeInfo(Activity activity, String productId, boolean isCache,
                                            JsonCallback<HVProductTypeInfoBean> callback) {
        // Sets the callback to decode the response into HVProductTypeInfoBean.
        callback.setDataType(new ProductTypeInfoTypeToken().getType());
        callback.setContext(activity);
        Map<String, Object> json = new HashMap<>();
        json.put("productId", productId);
        String jsonUrl = new Gson().toJson(json);
        String url = buildUrl("getProductTypeInfo");
        if (isCache) {
            // The key depends only on the URL and productId, so every caller asking for the same
            // product shares one cache entry.
            String key = HashUtil.hash(new StringBuffer(url)
                    .append(productId).toString());
            callback.setCacheConfig(CacheManager.getInstance(activity), key, isCache);
        }
        // The headers and the activity tag are the same as in the other two requests.
        HttpClientManager.newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(url)
                .content(jsonUrl)
                .addHeader("Token", AppConfig.token)
                .addHeader("DeviceID", AppConfig.deviceId)
                .addHeader("DeviceType", "2")
                .addHeader("Version", AppConfig.version)
                .addHeader("VersionCode", AppConfig.versionCode)
                .addHeader("Data", AppConfig.encrypt(jsonUrl))
                .addHeader("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);

    }
}
