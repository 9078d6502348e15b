package com.classic.okhttp;

import com.classic.okhttp.settings.AppSettings;
import com.melberex.BuildConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 应用配置: the server address, the values every request sends as headers, and the app's
 * switches. Header values start non-null, because OkHttp rejects a null header value.
 */
public class AppConfig {

    /**
     * Ends with "/", since the Api classes append "group/method" to it. The default is the
     * setting baseUrl in settings.properties; a JVM system property baseUrl overrides it.
     */
    public static String baseUrl = setting("baseUrl");

    public static String token = "";
    public static String deviceId = "";
    public static String version = BuildConfig.VERSION_NAME;
    public static String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
    public static String clientId = "";
    public static String channelId = "";
    /**
     * Today's step count as text, sent to the step page and uploaded by reportWalk.
     */
    public static String configValue = "0";

    public static boolean isRelease = !BuildConfig.DEBUG;
    /**
     * Whether the share icons are shown.
     */
    public static boolean isShareEnabled = true;
    public static boolean weiPayEnabled = true;

    public static final String APP_TITLE = "运动场馆";
    public static final String PROTOCOL_URL = "https://h5.gymapp.example/view/protocol.html";
    public static String aboutUrl = "https://h5.gymapp.example/view/about.html";
    public static String phoneNumber = "400-000-0000";
    public static String shareTitle = "邀请有礼";
    public static String shareContent = "约场馆、买课程，邀请好友一起运动";
    public static String shareImage = "https://h5.gymapp.example/view/share.png";
    public static String analyticsKey = "";

    public static String getAppType() {
        return AppFlavor.isGym ? "gym" : "cgt";
    }

    /**
     * The Data header: the request body run through the encoder of AppSettings (Base64 by
     * default).
     */
    public static String encrypt(String content) {
        return AppSettings.getInstance().getEncoder().encode(content);
    }

    private static String setting(String key) {
        Properties properties = new Properties();
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("settings.properties")) {
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("settings.properties unreadable", e);
        }
        String value = System.getProperty(key, properties.getProperty(key));
        return value.endsWith("/") ? value : value + "/";
    }
}
