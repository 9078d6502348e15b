/*
 * Turns a JSON response envelope into typed callbacks: handleResponse reads the ErrorCode, Message
 * and Data keys, converts Data to T with Gson (or keeps it as text when the type is String) and
 * calls onSuccess, while other codes go to handleFailure. handleFailure checks connectivity and,
 * when offline, can answer from Data cached by an earlier success. Failures reach subclasses
 * through onError, which by default forwards to the empty onFailure. setDataType, setCacheConfig
 * and setContext must be called before a response arrives, since both paths read that state.
 */
package com.classic.okhttp.callback;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.classic.okhttp.base.callback.BaseCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.http.util.NetworkUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class JsonCallback<T> extends BaseCallback {

    private static final int SUCCESS_CODE = 0;
    /**
     * A response with this code is only logged; neither onSuccess nor any failure callback runs.
     */
    private static final int CODE_PROMPT  = 201;

    private static final int CODE_NO_NETWORK         = -100;
    private static final String NO_NETWORK_MSG = "当前无网络，请重试";

    private static final String KEY_ERROR_CODE = "ErrorCode";

    private static final String KEY_DATA    = "Data";
    private static final String KEY_MESSAGE = "Message";

    private static final String TIMEOUT_KEY = "timeout";
    private static final String TIMEOUT_MSG = "请求超时，稍后重试";
    //用于存储请求数据的类型
    private Type dataType;

    public void setDataType(Type dataType) {
        this.dataType = dataType;
    }

    private CacheManager cache;
    private String cacheKey;
    private boolean useCache;

    public void setCacheConfig(CacheManager cache, String cacheKey, boolean useCache) {
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.useCache = useCache;
    }

    //用于回调数据
    private T data = null;

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    //解析服务器返回的json数据，发送给具体的数据接受者（实现类）
    @Override
    public void handleResponse(String response) {

        try {
            // Blank bodies and the literal text "null" fail with code -1 before any parsing.
            if (response == null || "".equals(response) || response.length() == 0 || response.equals("null")) {
                onFailure(-1,"");
                Logger.d("Error", "数据为空");
            }
            else {
                //解析数据
                int ErrorCode = new JSONObject(response).getInt(KEY_ERROR_CODE);
                String message;

                // For example {"ErrorCode":0,"Message":"ok","Data":{...}} reaches onSuccess with
                // Data converted to T; without a Data key onSuccess gets null.
                if (ErrorCode == (SUCCESS_CODE)) {
                    message = new JSONObject(response).getString(KEY_MESSAGE);

                    if(!new JSONObject(response).has(KEY_DATA)){
                        onSuccess(null,message);
                    }else{
                        String Data = new JSONObject(response).getString(KEY_DATA);

                        if (dataType == String.class) {
                            data = (T) Data;
                        } else {
                            data = new Gson().fromJson(Data, dataType);
                        }

                        onSuccess(data,message);

                        if (useCache) {
                            // Caching happens only after onSuccess returns, storing the raw Data
                            // text under cacheKey for the offline branch of handleFailure.
                            cache.put(cacheKey, Data, 43200);
                        }

                        Logger.e("OnSuccess", Data);
                    }
                } else if (ErrorCode == (CODE_PROMPT)){
                    message = new JSONObject(response).getString(KEY_MESSAGE);
                    Logger.e("OnError", message);
                } else {
                    message = new JSONObject(response).getString(KEY_MESSAGE);

                    if(new JSONObject(response).has(KEY_DATA)){
                        String errorData = new JSONObject(response).getString(KEY_DATA);
                        // The error's Data text travels as responseString and is converted to T in
                        // handleFailure.
                        handleFailure(ErrorCode,errorData,message);
                    }else{
                        handleFailure(ErrorCode,null,message);
                    }

                    Logger.e("OnError", message);
                }
            }
        } catch (Exception e) {
            // Missing keys, malformed JSON, Gson errors and exceptions thrown inside the callbacks
            // all end here with code -1.
            onFailure(-1, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(int statusCode, String responseString, String throwable) {
        super.handleFailure(statusCode, responseString, throwable);
        Logger.d(throwable);

        if (!NetworkUtils.isNetworkAvailable(context)) {
            //检测网络
            AppLogger.show(context, "当前无网络，请重试");

            // Offline with caching on, the last stored Data is converted with Gson and passed
            // along with the no-network code.
            if (useCache) {
                String cacheData = cache.get(cacheKey);

                onError(CODE_NO_NETWORK, new Gson().fromJson(cacheData, dataType), NO_NETWORK_MSG);
            } else {
                onError(CODE_NO_NETWORK, null, NO_NETWORK_MSG);
            }
        } else {
            if (dataType == String.class) {
                data = (T) responseString;
            } else {
                data = new Gson().fromJson(responseString, dataType);
            }

            // These two messages are reported as no-network even though a network is available.
            if (throwable != null && ( throwable.contains("Connection reset by peer") || throwable.equals("failed to") ) ) {
                onError(CODE_NO_NETWORK, data, NO_NETWORK_MSG);
            } else {
                onError(statusCode, data, throwable);
            }
        }
        // The timeout notice is shown after onError has run, in addition to it.
        if (TIMEOUT_KEY.equals(throwable)) {
            AppLogger.show(context, TIMEOUT_MSG);
        }
    }

    public abstract void onSuccess(T data, String message);

    /**
     * Callbacks of another version take this event as onFailure(code, data, message).
     */
    public void onError(int ErrorCode, T data, String message) {
        // Subclasses may override either this or onFailure; overriding onError bypasses onFailure.
        onFailure(ErrorCode, data, message);
    }

    public void onFailure(int ErrorCode, T data, String message) {
    }

}
