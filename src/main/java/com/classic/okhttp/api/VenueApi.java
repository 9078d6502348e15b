/*
 * Sends venue queries as JSON POSTs under the "venue/" path, covering venue lists, venue details,
 * weekly time slots, item lists and map lists. Each method sets the callback's Gson parse type and
 * Activity first, then serialises its arguments as a JSON map, and, when useCache is true, hashes
 * the URL plus the raw arguments into a cache key for the callback. The request is then built with
 * headers taken from AppConfig at call time and executed with the callback. Methods share no
 * state; each call is independent.
 */
package com.classic.okhttp.api;

import android.app.Activity;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.beans.HVVenueInfoBean;
import com.classic.okhttp.beans.HVVenueItemInfoBean;
import com.classic.okhttp.beans.HVVenueMapBean;
import com.classic.okhttp.beans.HVVenueWeekTimesInfoBean;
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
 * 场地信息
 */
public class VenueApi {

    /**
     * Joins AppConfig.baseUrl, "venue/" and the endpoint name with nothing in between; a base
     * ending in "api/" plus "getVenueInfo" gives "api/venue/getVenueInfo".
     */
    private static String buildUrl(String api) {
        StringBuffer sb = new StringBuffer(AppConfig.baseUrl);
        sb.append("venue/");
        sb.append(api);
        return sb.toString();
    }

    /**
     * 获取场地列表
     *
     * @param activity   Activity
     * @param cityCode   城市编码
     * @param lng        经度
     * @param lat        纬度
     * @param projectId  所属项目
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param keyword    关键词
     * @param pageIndex  第几页
     * @param pageSize   查询条数（分页）
     * @param scopeType  场地类型
     * @param tagTitle   场地标签
     * @param useCache   缓存标记
     * @param tCallback  回调
     */
    public static void getVenueList(Activity activity, String cityCode, Double lng, Double lat, String projectId, Integer startTime, Integer endTime, String keyword, int pageIndex, int pageSize, ApiEnums.ScopeType scopeType, String tagTitle, boolean useCache, JsonCallback<ArrayList<HVVenueBean>> tCallback) {
        // VenueListType2 gives the full ArrayList<HVVenueBean> type, so the callback receives
        // typed venue elements rather than untyped maps.
        tCallback.setDataType(new VenueListType2().getType());
        tCallback.setContext(activity);
        // lng, lat, startTime and endTime are boxed, so a null one is omitted from the
        // default-Gson body. pageIndex and pageSize are primitives and are always sent, even when
        // they are 0.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("projectId", projectId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("keyword", keyword);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // scopeType must be non-null; its code is sent under the name venueListType, while the
        // cache key appends the enum itself.
        map.put("venueListType", scopeType.code);
        map.put("tagTitle", tagTitle);
        String content = new Gson().toJson(map);
        String url = buildUrl("getVenueList");
        if (useCache) {
            // The arguments are appended in parameter order with no separators, so a lng of 121.5
            // adds "121.5" and a null keyword adds "null".
            StringBuffer sb = new StringBuffer(url);
            sb.append(cityCode);
            sb.append(lng);
            sb.append(lat);
            sb.append(projectId);
            sb.append(startTime);
            sb.append(endTime);
            sb.append(keyword);
            sb.append(pageIndex);
            sb.append(pageSize);
            sb.append(scopeType);
            sb.append(tagTitle);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        // The same content string is sent as the body and passed to AppConfig.encrypt for the
        // Data header. Changing the body after this point would make the two disagree.
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 场地详情接口
     *
     * @param activity  Activity
     * @param venueId   场地id
     * @param useCache  缓存标记
     * @param tCallback 回调
     */
    public static void getVenueInfo(Activity activity, String venueId, boolean useCache, JsonCallback<HVVenueInfoBean> tCallback) {
        // VenueInfoType makes the reply parse into HVVenueInfoBean; the body is just {"venueId":
        // ...}.
        tCallback.setDataType(new VenueInfoType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("venueId", venueId);
        String content = new Gson().toJson(map);
        String url = buildUrl("getVenueInfo");
        if (useCache) {
            // The key input is the getVenueInfo URL plus venueId, so each venue gets its own cache
            // entry.
            StringBuffer sb = new StringBuffer(url);
            sb.append(venueId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 场地 周时间段查询接口
     */

    public static void getVenueWeekTimesList(Activity activity, String venueId, String projectId, boolean useCache, JsonCallback<HVVenueWeekTimesInfoBean> tCallback) {
        // Posts venueId and projectId and parses the reply into HVVenueWeekTimesInfoBean via
        // VenueWeekTimesType.
        tCallback.setDataType(new VenueWeekTimesType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("venueId", venueId);
        map.put("projectId", projectId);
        String content = new Gson().toJson(map);
        String url = buildUrl("getVenueWeekTimesList");
        if (useCache) {
            // The key is the URL, venueId and projectId in that order; a null projectId appends
            // "null".
            StringBuffer sb = new StringBuffer(url);
            sb.append(venueId);
            sb.append(projectId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 场地item展示列表
     *
     * @param activity  Activity
     * @param venueId   场地id
     * @param projectId 项目id
     * @param time      时间
     * @param useCache  缓存标记
     * @param tCallback 回调
     */
    public static void getVenueItemList(Activity activity, String venueId, String projectId, int time, boolean useCache, JsonCallback<HVVenueItemInfoBean> tCallback) {
        // VenueItemType makes the reply parse into HVVenueItemInfoBean.
        tCallback.setDataType(new VenueItemType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("venueId", venueId);
        map.put("projectId", projectId);
        // time is a primitive int, so it is always present in the body; a time of 0 is sent as 0.
        map.put("time", time);
        String content = new Gson().toJson(map);
        String url = buildUrl("getVenueItemList");
        if (useCache) {
            StringBuffer sb = new StringBuffer(url);
            sb.append(venueId);
            sb.append(projectId);
            // The int time is appended in decimal, so 1800 adds "1800" after venueId and
            // projectId.
            sb.append(time);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }

    /**
     * 获取场地条件地图列表信息
     *
     * @param activity  Activity
     * @param cityCode  城市code
     * @param projectId 项目id
     * @param useCache  缓存标记
     * @param tCallback 回调
     */

    public static void getVenueMapList(Activity activity, String cityCode, String projectId, boolean useCache, JsonCallback<ArrayList<HVVenueMapBean>> tCallback) {
        // VenueMapListType gives the full ArrayList<HVVenueMapBean> type to the callback for
        // parsing the list.
        tCallback.setDataType(new VenueMapListType().getType());
        tCallback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("projectId", projectId);
        String content = new Gson().toJson(map);
        String url = buildUrl("getVenueMapList");
        if (useCache) {
            // The key uses the URL, cityCode and projectId, mirroring the two fields sent in the
            // body.
            StringBuffer sb = new StringBuffer(url);
            sb.append(cityCode);
            sb.append(projectId);
            String cacheKey = HashUtil.hash(sb.toString());
            tCallback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, useCache);
        }
        HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8")).url(url).content(content).header("Token", AppConfig.token).header("DeviceID", AppConfig.deviceId).header("DeviceType", "2").header("Version", AppConfig.version).header("VersionCode", AppConfig.versionCode).header("Data", AppConfig.encrypt(content)).header("AppType", AppConfig.getAppType()).tag(activity).build().execute(tCallback);
    }
}
