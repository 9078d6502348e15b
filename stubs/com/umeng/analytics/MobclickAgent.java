// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): there is no analytics
// service here, so every call is accepted and nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }

    public static class UMAnalyticsConfig {
        public UMAnalyticsConfig(Context context, String appKey, String channelId, EScenarioType type,
                boolean catchUncaughtExceptions) {
        }
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void setLocation(double latitude, double longitude) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
