package com.classic.okhttp.api;

import android.app.Activity;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.base.HttpClientManager;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVHomePageItemBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVVersionBean;
import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.callback.CacheManager;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.HashUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every call does the same steps: set the parse type and context on the callback, optionally set
 * the cache, then POST a JSON body with fixed headers.
 */
public class CommonApi
{
	/**
	 * Build interface address
	 *
	 * @param api
	 * @return
	 */
	private static String buildUrl(String api)
	{
		// baseUrl must end with a slash. A base of "x/" with "getCities" gives
		// "x/common/getCities".
		return new StringBuffer(AppConfig.baseUrl)
			   .append("common/")
			   .append(api)
			   .toString();
	}

	/**
	 * Check version
	 *
	 * @param owner   The context object that initiated the network request
	 * @param version Version number
	 * @param channel Channel number
	 * @param platform Platform
	 * @param enableCache App is enable cache function
	 * @param callback Data callback
	 */
	public static void checkVersion(Activity owner, String version, String channel, ApiEnums.Platform platform, boolean enableCache, JsonCallback<HVVersionBean> callback)
	{
		// This is set before execute so the callback knows which type to parse the response into.
		callback.setDataType(new VersionType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		params.put("version", version);
		params.put("channel", channel);
		params.put("platform", platform.code);
		Gson gson = new Gson();
		// A HashMap has no defined key order, so the field order in the body is unspecified.
		String json = gson.toJson(params);

		String url = buildUrl("checkVersion");

		//Cache config
		if(enableCache)
		{
			// The cache id is the url plus each argument's text, hashed. The platform enum is
			// appended by its toString, not by the code sent in the body.
			String id = HashUtil.hash(new StringBuffer(url)
									   .append(version)
									   .append(channel)
									   .append(platform)
								   	   .toString());

			// This is only reached when enableCache is true, so the flag passed here is always
			// true. With caching off, setCacheConfig is never called.
			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		// The Data header is derived from the same json string sent as the body, so both must come
		// from one value.
		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}

	/**
	 * Get city list
	 *
	 * @param owner   The context object that initiated the network request
	 * @param enableCache App is enable cache function
	 * @param callback Data callback
	 */
	public static void getCities(Activity owner, boolean enableCache, JsonCallback<ArrayList<HVCitiesBean>> callback)
	{
		callback.setDataType(new CitiesListType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		Gson gson = new Gson();
		// An empty map serializes to "{}", which is still sent as the body.
		String json = gson.toJson(params);

		String url = buildUrl("getCities");

		//Cache config
		if(enableCache)
		{
			// There are no parameters, so every getCities call shares one cache id.
			String id = HashUtil.hash(new StringBuffer(url).toString());
			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}

	/**
	 * Get project list in a city
	 *
	 * @param owner   The context object that initiated the network request
	 * @param cityCode City code
	 * @param enableCache App is enable cache function
	 * @param callback Data callback
	 */
	public static void getProjects(Activity owner, String cityCode, boolean enableCache, JsonCallback<ArrayList<HVProjectBean>> callback)
	{
		callback.setDataType(new ProjectListType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		params.put("cityCode", cityCode);
		Gson gson = new Gson();
		String json = gson.toJson(params);

		String url = buildUrl("getProjects");

		//Cache config
		if(enableCache)
		{
			// StringBuffer appends a null cityCode as the text "null", so a null code gets one
			// fixed id.
			String id = HashUtil.hash(new StringBuffer(url)
									   .append(cityCode)
									   .toString());

			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}

	/**
	 * Get homepage content list
	 *
	 * @param owner   The context object that initiated the network request
	 * @param cityCode City code
	 * @param enableCache App is enable cache function
	 * @param callback Data callback
	 */
	public static void getHomepageContent(Activity owner, String cityCode, boolean enableCache, JsonCallback<ArrayList<HVHomePageItemBean>> callback)
	{
		callback.setDataType(new HomePageItemListType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		params.put("cityCode", cityCode);
		Gson gson = new Gson();
		String json = gson.toJson(params);

		String url = buildUrl("getHomepageContent");

		//Cache config
		if(enableCache)
		{
			// The url differs per endpoint, so an equal cityCode here never shares an id with
			// getProjects or getHomeBanner.
			String id = HashUtil.hash(new StringBuffer(url)
									   .append(cityCode)
									   .toString());

			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}

	/**
	 * Get homepage banner info
	 *
	 * @param owner   The context object that initiated the network request
	 * @param cityCode City code
	 * @param enableCache App is enable cache function
	 * @param callback Data callback
	 */
	public static void getHomeBanner(Activity owner, String cityCode, boolean enableCache, JsonCallback<HVHomePageItemBean> callback)
	{
		// The request is built like the list endpoints, but the response parses into a single
		// HVHomePageItemBean.
		callback.setDataType(new HomePageItemType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		params.put("cityCode", cityCode);
		Gson gson = new Gson();
		String json = gson.toJson(params);

		String url = buildUrl("getHomeBanner");

		//Cache config
		if(enableCache)
		{
			String id = HashUtil.hash(new StringBuffer(url)
									   .append(cityCode)
									   .toString());

			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}

	/**
	 * Get list of tags
	 *
	 * @param owner   		The context object that initiated the network request
	 * @param target	    Tag type
	 * @param enableCache App is enable cache function
	 * @param callback Data callback
	 */
	public static void getTagList(Activity owner, ApiEnums.TargetType target, boolean enableCache, JsonCallback<ArrayList<String>> callback)
	{
		callback.setDataType(new StringListType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		params.put("tagType", target.code);
		Gson gson = new Gson();
		String json = gson.toJson(params);

		String url = buildUrl("getTagList");

		//Cache config
		if(enableCache)
		{
			// The cache id uses target's toString, while the body sends target.code.
			String id = HashUtil.hash(new StringBuffer(url)
									   .append(target)
									   .toString());

			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}

	/**
	 * Update city code and push info
	 *
	 * @param owner   		  The context object that initiated the network request
	 * @param cityCode	      City code
	 * @param deviceId        Device ID
	 * @param pushClientId    Push client ID
	 * @param address         Address
	 * @param platform        Platform code
	 * @param enableCache     App is enable cache function
	 * @param callback        Data callback
	 */
	public static void uploadCityCode(Activity owner, String cityCode, String deviceId, String pushClientId, String address, int platform, boolean enableCache, JsonCallback<Object> callback)
	{
		callback.setDataType(new ObjectType().getType());
		callback.setContext(owner);

		Map<String,Object> params = new HashMap<>();
		params.put("cityCode", cityCode);
		params.put("deviceId", deviceId);
		params.put("pushClientId", pushClientId);
		params.put("address", address);
		// Here platform is a raw int, unlike the enum that checkVersion takes.
		params.put("platform", platform);
		Gson gson = new Gson();
		String json = gson.toJson(params);

		String url = buildUrl("uploadCityCode");

		//Cache config
		if(enableCache)
		{
			// Every argument joins the id, so changing any value yields a separate cache entry.
			String id = HashUtil.hash(new StringBuffer(url)
									   .append(cityCode)
									   .append(deviceId)
									   .append(pushClientId)
									   .append(address)
									   .append(platform)
								   	   .toString());

			callback.setCacheConfig(CacheManager.getInstance(owner), id, enableCache);
		}

		HttpClientManager.newPostBuilder().mediaType(MediaType.parse("application/json;charset=utf-8"))
				.url(url)
				.content(json)
				.addHeader("Token", AppConfig.token)
				.addHeader("DeviceID", AppConfig.deviceId)
				.addHeader("DeviceType", "2")
				.addHeader("Version", AppConfig.version)
				.addHeader("VersionCode", AppConfig.versionCode)
				.addHeader("Data", AppConfig.encrypt(json))
				.addHeader("AppType", AppConfig.getAppType())
				.tag(owner)
				.build()
				.execute(callback);
	}
}
