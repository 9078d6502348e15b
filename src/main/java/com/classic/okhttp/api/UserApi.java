/*
 * Sends user-related requests to the server as JSON POST calls under the "user/" path of
 * AppConfig.baseUrl. Every public method takes the same four steps in the same order. First it
 * tells the JsonCallback which result type to expect and which Activity the call belongs to, then
 * it puts the arguments into a map and turns that map into a JSON string with Gson. When retry is
 * true, it hashes the URL plus the arguments into a cache key and passes that key, the activity's
 * CacheManager and the flag to the callback. Last, it builds the POST through HttpClientManager
 * with headers read from AppConfig and runs it with the callback.
 */
package com.classic.okhttp.api;

import android.app.Activity;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.beans.HVMyMessageInfoBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.beans.HVUserOtherInfoBean;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.beans.HVWalkInfoBean;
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
 * Holds only static methods and no fields, so no state is kept between calls. The values every
 * request shares come from AppConfig, and each method's outcome goes to the JsonCallback passed
 * into it.
 */
public class UserApi {
    /**
     * 拼装Url
     *
     * @param method 方法名
     * @return {@link String}
     */
    private static String buildUserUrl(String method) {
        // Joins the base URL, "user/" and the method name without adding a separator, so the base
        // must end in "/" to give a proper path. For example, a base ending in "/api/" with method
        // "login" gives ".../api/user/login". The result is used as the request URL and also as
        // the first part of every cache flag.
        return new StringBuffer(AppConfig.baseUrl).append("user/").append(method).toString();
    }

    /**
     * 发送验证码
     *
     * @param activity 上下文
     * @param tel      手机号码
     * @param action   验证码事件
     * @param callback {@link JsonCallback}
     */

    public static void sendVerifyCode(Activity activity, String tel, ApiEnums.AuthAction action, boolean retry, JsonCallback<Object> callback) {
        // The result type and the context are set on the callback before the body is built. Both
        // are in place before execute is reached at the end of the method.
        callback.setDataType(new UntypedTypeToken().getType());
        callback.setContext(activity);
        // The JSON body sends the enum's code field under "type", next to the phone number under
        // "phone".
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", action.code);
        // This one JSON string is both the request body and the input to the Data header, so the
        // two always carry the same payload. A field put into the map after this line would reach
        // neither of them.
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getVerify");
        // With retry false, the callback gets no cache settings at all. With retry true, the key
        // is built from the URL and this call's arguments, so it changes whenever those arguments
        // change.
        if (retry) {
            // Appending the enum uses its toString(), while the body sends action.code. The flag
            // and the body name the same choice in two different forms. For example, tel "123"
            // gives the flag URL + "123" + the action's string.
            String checkFlag = new StringBuffer(tempUrl).append(tel).append(action).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        // The headers read AppConfig at this moment, so a token or version changed later only
        // affects later calls. DeviceType is always "2", and Data is AppConfig.encrypt applied to
        // the same string used as the body.
        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 用户登录
     *
     * @param activity 上下文
     * @param tel      手机号
     * @param password 密码
     * @param callback {@link JsonCallback}
     */

    public static void login(Activity activity, String tel, String password, boolean retry, JsonCallback<String> callback) {
        // Unlike sendVerifyCode, this callback is typed for a String result, and the type object
        // set on it comes from LoginResultType.
        callback.setDataType(new LoginResultType().getType());
        callback.setContext(activity);
        // Sends exactly two fields, "phone" and "pwd", taken as given with no trimming or null
        // check.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        map.put("pwd", password);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("login");
        if (retry) {
            // The flag is the URL followed directly by the phone and then the password. For
            // example, phone "123" and password "abc" give URL + "123abc", which HashUtil.hash
            // then turns into the key.
            String checkFlag = new StringBuffer(tempUrl).append(tel).append(password).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        // Uses the same header set as every other method here; only the URL and the body differ.
        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 验证码登陆
     *
     * @param activity 上下文
     * @param tel      手机号码
     * @param code     验证码
     * @param callback {@link JsonCallback}
     */

    public static void loginWithVerify(Activity activity, String tel, String code, boolean retry, JsonCallback<String> callback) {
        // Also typed for a String result, but its type object comes from LoginVerifyResultType
        // rather than from login's type.
        callback.setDataType(new LoginVerifyResultType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        // The verification code goes under "pwd", the same key login uses for the password. The
        // JSON of the two calls therefore has the same shape, and they differ only in the URL
        // path.
        map.put("pwd", code);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("loginVerify");
        if (retry) {
            // Because the URL differs from login's, the same phone and the same text give a
            // different key than login would.
            String checkFlag = new StringBuffer(tempUrl).append(tel).append(code).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 退出登录
     *
     * @param activity 上下文
     * @param callback {@link JsonCallback}
     */

    public static void logout(Activity activity, boolean retry, JsonCallback<Object> callback) {
        // Takes no request arguments; the only per-user value sent is the Token header.
        callback.setDataType(new QuitResultType().getType());
        callback.setContext(activity);
        // An empty map serialises to "{}", so both the body and the input to the Data header are
        // that two-character string.
        Map<String, Object> map = new HashMap<>();
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("quit");
        if (retry) {
            // With no arguments, the flag is just the URL, so every retried logout uses one fixed
            // key.
            String checkFlag = new StringBuffer(tempUrl).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 修改密码
     *
     * @param activity 上下文
     * @param oldPwd   老密码
     * @param pwd      新密码
     * @param callback {@link JsonCallback}
     */

    public static void changePassword(Activity activity, String oldPwd, String pwd, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new ChangePasswordResultType().getType());
        callback.setContext(activity);
        // Sends only the two passwords, under "oldPassword" and "replacePassword". The Token
        // header is the only value in the request that identifies the user.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("replacePassword", pwd);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("changePassword");
        if (retry) {
            // The old password comes before the new one. Swapping the two values gives a different
            // flag and therefore a different key.
            String checkFlag = new StringBuffer(tempUrl).append(oldPwd).append(pwd).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 找回密码
     *
     * @param activity 上下文
     * @param tel      手机号码
     * @param pwd      新密码
     * @param code     验证码
     * @param callback {@link JsonCallback}
     */

    public static void findPassword(Activity activity, String tel, String pwd, String code, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new FindPasswordResultType().getType());
        callback.setContext(activity);
        // Sends three fields: the phone, the new password under "pwd", and the code under its own
        // key "verifyCode". This differs from loginWithVerify, which reuses "pwd" for the code.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        map.put("pwd", pwd);
        map.put("verifyCode", code);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("findPassword");
        if (retry) {
            // The flag appends tel, pwd and code in that order. The field order in the JSON body
            // follows HashMap iteration, not this order, and is not guaranteed.
            String checkFlag = new StringBuffer(tempUrl).append(tel).append(pwd).append(code).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 收藏
     *
     * @param activity 上下文
     * @param id       收藏对象Id
     * @param type     收藏类型
     * @param callback {@link JsonCallback}
     */

    public static void collect(Activity activity, String id, ApiEnums.SourceType type, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new CollectResultType().getType());
        callback.setContext(activity);
        // The body sends the enum's code field under "collectType" together with the object id
        // under "collectId".
        Map<String, Object> map = new HashMap<>();
        map.put("collectId", id);
        map.put("collectType", type.code);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("collect");
        if (retry) {
            // Appends the id before the type. cancelMyCollection uses the reverse order and a
            // different URL, so the two calls get separate flags.
            String checkFlag = new StringBuffer(tempUrl).append(id).append(type).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 获取个人信息
     *
     * @param activity 上下文
     * @param callback {@link JsonCallback}
     */

    public static void getUserBaseInfo(Activity activity, boolean retry, JsonCallback<HVUserBaseInfoBean> callback) {
        // The result is read as a single HVUserBaseInfoBean, using the type from UserBaseInfoType.
        callback.setDataType(new UserBaseInfoType().getType());
        callback.setContext(activity);
        // The body is the empty object "{}"; which user is asked for rests only on the Token
        // header.
        Map<String, Object> map = new HashMap<>();
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getUserBaseInfo");
        if (retry) {
            // The flag is the bare URL, so every retried call to this method shares one key no
            // matter which token is current.
            String checkFlag = new StringBuffer(tempUrl).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 获取用户其他信息
     *
     * @param activity 上下文
     * @param callback {@link JsonCallback}
     */

    public static void getUserOtherInfo(Activity activity, boolean retry, JsonCallback<HVUserOtherInfoBean> callback) {
        // Has the same shape as getUserBaseInfo but a different path and result type. Its fixed
        // flag differs from that method's only in the URL.
        callback.setDataType(new UserOtherInfoType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getUserOtherInfo");
        if (retry) {
            String checkFlag = new StringBuffer(tempUrl).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 获取订单列表
     *
     * @param activity 上下文
     * @param pageNo   页码
     * @param pageRows 每页数量
     * @param callback {@link JsonCallback}
     */

    public static void getMyOrderInfo(Activity activity, int pageNo, int pageRows, boolean retry, JsonCallback<ArrayList<HVMyOrderInfoBean>> callback) {
        callback.setDataType(new MyOrderListTypeToken().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // Sends the page number and page size as JSON numbers under "pageIndex" and "pageSize".
        // Nothing checks their range here, so zero or negative values go to the server unchanged.
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageRows);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getMyOrderInfo");
        if (retry) {
            // The two ints are appended as decimal text with no separator. For example, page 2
            // with 10 rows gives URL + "210".
            String checkFlag = new StringBuffer(tempUrl).append(pageNo).append(pageRows).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 获取消息列表
     *
     * @param activity 上下文
     * @param pageNo   页码
     * @param pageRows 每页数量
     * @param callback {@link JsonCallback}
     */

    public static void getMyMessageList(Activity activity, int pageNo, int pageRows, boolean retry, JsonCallback<ArrayList<HVMyMessageInfoBean>> callback) {
        // Uses the same paging fields as getMyOrderInfo, with the result read as a list of
        // HVMyMessageInfoBean.
        callback.setDataType(new MyMessageListType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageRows);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getMyMessageList");
        if (retry) {
            // Page 1 with 20 rows gives the flag URL + "120" before hashing.
            String checkFlag = new StringBuffer(tempUrl).append(pageNo).append(pageRows).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 获取收藏场馆列表
     *
     * @param activity   上下文
     * @param pageNo     页码
     * @param pageRows   每页数量
     * @param sourceType 类型
     * @param lng        经度
     * @param lat        纬度
     * @param callback   {@link JsonCallback}
     */

    public static void getMyCollectionVenueList(Activity activity, int pageNo, int pageRows, int sourceType, Double lng, Double lat, boolean retry, JsonCallback<ArrayList<HVVenueBean>> callback) {
        callback.setDataType(new VenueListType().getType());
        callback.setContext(activity);
        // sourceType is a plain int here, not an ApiEnums value, so it is sent exactly as passed.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageRows);
        map.put("type", sourceType);
        // lng and lat are boxed Double values and may be null. With default settings, Gson leaves
        // null map values out of the JSON, so the server then receives no "lng" or "lat" field.
        map.put("lng", lng);
        map.put("lat", lat);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getMyCollectionVenueList");
        if (retry) {
            // A null Double is appended as the text "null". For example, page 1, 10 rows, type 0,
            // lng 120.5 and lat 30.25 give URL + "1100120.530.25".
            String checkFlag = new StringBuffer(tempUrl).append(pageNo).append(pageRows).append(sourceType).append(lng).append(lat).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 获取收藏商品列表
     *
     * @param activity   上下文
     * @param pageNo     页码
     * @param pageRows   每页数量
     * @param sourceType 类型
     * @param lng        经度
     * @param lat        纬度
     * @param callback   {@link JsonCallback}
     */

    public static void getMyCollectionProductList(Activity activity, int pageNo, int pageRows, int sourceType, Double lng, Double lat, boolean retry, JsonCallback<ArrayList<HVProductInfoBean>> callback) {
        // Takes the same inputs as the venue list but reads a list of HVProductInfoBean. The rules
        // above for null coordinates apply here as well.
        callback.setDataType(new ProductListType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageRows);
        map.put("type", sourceType);
        map.put("lng", lng);
        map.put("lat", lat);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getMyCollectionProductList");
        if (retry) {
            // Builds the flag the same way as the venue list. Only the URL keeps the two methods'
            // keys apart.
            String checkFlag = new StringBuffer(tempUrl).append(pageNo).append(pageRows).append(sourceType).append(lng).append(lat).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 取消收藏
     *
     * @param activity 上下文
     * @param type     收藏类型
     * @param id       收藏对象Id
     * @param callback {@link JsonCallback}
     */

    public static void cancelMyCollection(Activity activity, ApiEnums.SourceType type, String id, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new CancelCollectionResultType().getType());
        callback.setContext(activity);
        // Sends the same two body fields as collect, under the same keys.
        Map<String, Object> map = new HashMap<>();
        map.put("collectType", type.code);
        map.put("collectId", id);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("cancelMyCollection");
        if (retry) {
            // Appends the enum's toString() before the id, which is the reverse of collect's
            // order.
            String checkFlag = new StringBuffer(tempUrl).append(type).append(id).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 修改个人信息
     *
     * @param activity  上下文
     * @param fieldType 修改域
     * @param fieldVal  修改值
     * @param callback  {@link JsonCallback}
     */

    public static void modifyUser(Activity activity, ApiEnums.ProfileField fieldType, String fieldVal, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new ModifyUserResultType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // fieldType.code selects which profile field to change, and fieldValue carries the new
        // value as given. Each call changes one field.
        map.put("fieldType", fieldType.code);
        map.put("fieldValue", fieldVal);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("modifyUser");
        if (retry) {
            // The flag uses fieldType's toString(), while the body uses its code.
            String checkFlag = new StringBuffer(tempUrl).append(fieldType).append(fieldVal).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 获取卡券列表
     *
     * @param activity 上下文
     * @param venueId  场馆Id
     * @param callback {@link JsonCallback}
     */
    public static void getCardList(Activity activity, String venueId, boolean retry, JsonCallback<ArrayList<HVCardBean>> callback) {
        // The result is read as a list of HVCardBean.
        callback.setDataType(new CardListType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // A null venueId is left out of the JSON by Gson's default settings, but it is appended to
        // the flag below as the text "null".
        map.put("venueId", venueId);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getCardList");
        if (retry) {
            // The flag is the URL plus the venue id, so each venue gets its own key.
            String checkFlag = new StringBuffer(tempUrl).append(venueId).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 获取卡券详情
     *
     * @param activity 上下文
     * @param couponId 卡券Id
     * @param callback {@link JsonCallback}
     */
    public static void getCardInfo(Activity activity, String couponId, boolean retry, JsonCallback<HVCardBean> callback) {
        // Asks for one card and reads the reply as a single HVCardBean.
        callback.setDataType(new CardType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // couponId is a String here, while addWalkCoupon takes an Integer; both send it under the
        // key "couponId".
        map.put("couponId", couponId);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getCardInfo");
        if (retry) {
            // The flag is the URL plus the coupon id text.
            String checkFlag = new StringBuffer(tempUrl).append(couponId).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 添加用户卡券
     *
     * @param activity 上下文
     * @param code     识别码
     * @param callback {@link JsonCallback}
     */
    public static void addUserCard(Activity activity, String code, boolean retry, JsonCallback<Boolean> callback) {
        // The result is read as a Boolean, using the type from AddUserCardResultType.
        callback.setDataType(new AddUserCardResultType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // Sends the code exactly as passed in, under the key "code".
        map.put("code", code);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("addUserCard");
        if (retry) {
            // The flag is the URL plus the code, so retrying with the same code reuses one key.
            String checkFlag = new StringBuffer(tempUrl).append(code).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 注册推送
     *
     * @param activity 上下文
     * @param clientId 推送服务器分配的客户端Id
     * @param isDebug  是否是调试模式
     * @param callback {@link JsonCallback}
     */
    public static void registerNotification(Activity activity, String clientId, boolean isDebug, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new RegisterNotificationResultType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("clientId", clientId);
        // isDebug is sent as a JSON true or false value, not as text.
        map.put("isDebug", isDebug);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("registerNotification");
        if (retry) {
            // A boolean is appended as "true" or "false". For example, clientId "c1" with isDebug
            // true gives URL + "c1true".
            String checkFlag = new StringBuffer(tempUrl).append(clientId).append(isDebug).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 添加反馈
     *
     * @param activity     上下文
     * @param content      反馈内容
     * @param venueId      场馆Id
     * @param feedbackType 反馈类型
     * @param callback     {@link JsonCallback}
     */
    public static void addFeedBack(Activity activity, String content, String venueId, ApiEnums.FeedbackType feedbackType, boolean retry, JsonCallback<Boolean> callback) {
        // The result is read as a Boolean, using the type from BooleanType.
        callback.setDataType(new BooleanType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("venueId", venueId);
        // Sends the feedback type as its code field, next to the content and the venue id.
        map.put("type", feedbackType.code);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("addFeedBack");
        if (retry) {
            // The whole feedback text goes into the flag, so the flag's length grows with the
            // content before hashing.
            String checkFlag = new StringBuffer(tempUrl).append(content).append(venueId).append(feedbackType).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 获取用户的步数信息
     *
     * @param activity 上下文
     * @param callback {@link JsonCallback}
     */
    public static void getWalkInfo(Activity activity, boolean retry, JsonCallback<HVWalkInfoBean> callback) {
        // The result is read as a single HVWalkInfoBean.
        callback.setDataType(new WalkInfoType().getType());
        callback.setContext(activity);
        // Sends an empty "{}" body, like the other argument-free calls.
        Map<String, Object> map = new HashMap<>();
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("getWalkInfo");
        if (retry) {
            // The flag is the bare URL, so every retried call shares one key.
            String checkFlag = new StringBuffer(tempUrl).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }

    /**
     * 上传用户的步数
     *
     * @param activity  上下文
     * @param walkDate  步数日期
     * @param walkCount 步数
     * @param callback  {@link JsonCallback}
     */
    public static void reportWalk(Activity activity, long walkDate, int walkCount, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new ReportWalkResultType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // walkDate is a long and is sent as a JSON number with no unit conversion here. The step
        // count goes under "stepNumber".
        map.put("walkDate", walkDate);
        map.put("stepNumber", walkCount);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("reportWalk");
        if (retry) {
            // Numbers are joined with no separator; walkDate 100 and walkCount 5 give URL +
            // "1005".
            String checkFlag = new StringBuffer(tempUrl).append(walkDate).append(walkCount).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }


    /**
     * 领取走路的兑换券方法
     *
     * @param activity 上下文
     * @param callback {@link JsonCallback}
     */
    public static void addWalkCoupon(Activity activity, Integer couponId, boolean retry, JsonCallback<Object> callback) {
        callback.setDataType(new AddWalkCouponResultType().getType());
        callback.setContext(activity);
        Map<String, Object> map = new HashMap<>();
        // The couponId is an Integer and may be null. Gson's default settings then omit it from
        // the body, while the flag below gets the text "null".
        map.put("couponId", couponId);
        String postBody = new Gson().toJson(map);

        String tempUrl = buildUserUrl("addWalkCoupon");
        if (retry) {
            // The flag is the URL plus the coupon id's decimal text.
            String checkFlag = new StringBuffer(tempUrl).append(couponId).toString();
            String cacheKey = HashUtil.hash(checkFlag);
            callback.setCacheConfig(CacheManager.getInstance(activity), cacheKey, retry);
        }

        // Sends the same headers as all other methods, with Data again derived from this call's
        // body string.
        HttpClientManager
                .newPostBuilder()
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .url(tempUrl)
                .body(postBody)
                .header("Token", AppConfig.token)
                .header("DeviceID", AppConfig.deviceId)
                .header("DeviceType", "2")
                .header("Version", AppConfig.version)
                .header("VersionCode", AppConfig.versionCode)
                .header("Data", AppConfig.encrypt(postBody))
                .header("AppType", AppConfig.getAppType())
                .tag(activity)
                .build()
                .execute(callback);
    }
}
