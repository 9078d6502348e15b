/*
 * Wraps the Umeng MobclickAgent analytics SDK. initUmeng configures and starts the SDK with the
 * configured app key and the channel from AppUtils. After that, the static helpers report page
 * lifecycle, location and click events. Event IDs are public static strings that callers pass to
 * trackEvent and its variants. onResume and onPause must be paired for each screen, because one
 * opens and the other closes a page named after the Context's class.
 */
package com.melberex.helper;

import android.content.Context;

import com.classic.okhttp.AppConfig;
import com.umeng.analytics.MobclickAgent;

import util.AppUtils;

import java.util.HashMap;

public class AnalyticsTracker {
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * object.
     */
    private static volatile AnalyticsTracker instance;
    /**
     * Read from AppConfig when the class is initialised, then passed to the SDK configuration in
     * initUmeng.
     */
    public static String appKey = AppConfig.analyticsKey;

    //首页 按钮
    public static String homePageSearchClick = "HomePage_Search_Click";
    public static String homePageFindClick = "HomePage_Find_Click";
    public static String homePageButtonClick = "HomePage_Button_Click";
    public static String homePageSportsTagClick = "HomePage_SportsTag_Click";

    public static String venueListSportsClick = "VenueList_Sports_Click";
    public static String venueListTimeSelectClick = "VenueList_TimeSelect_Click";
    public static String venueListAreaClick = "VenueList_Area_Click";

    public static String siteDetailDateClick = "SiteDetail_Date_Click";

    public static String courseSearchClick = "Course_Search_Click";
    public static String coursePreferentialClick = "Course_PreferentialCourse_Click";
    public static String courseAllClick = "Course_All_Click";

    public static String orderDetailCardClick = "OrderDetail_Card_Click";
    public static String orderDetailPayClick = "OrderDetail_Pay_Click";
    public static String orderDetailCodeClick = "OrderDetail_Code_Click";

    public static String myCardAddClick = "MyCard_Add_Click";

    public static String homePageBannerClick = "HomePage_banner_Click";
    public static String courseBannerClick = "Course_Banner_Click";


    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any tracking call, so that events are sent to an SDK that has been
     * configured and started.
     */
    public void initUmeng(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.UMAnalyticsConfig info = new MobclickAgent.UMAnalyticsConfig(context, appKey, AppUtils.getChannel(context),
                MobclickAgent.EScenarioType.E_UM_NORMAL, true);
        MobclickAgent.startWithConfigure(info);
    }

    /*_____________________________  public method __________________________*/
    public static void onResume(Context context) {
        // The session resumes before the page starts, and onPause ends the page before pausing, so
        // page timing nests inside the session.
        MobclickAgent.onResume(context);
        // The page name is the fully qualified class name of the context, so each screen class is
        // counted as one page.
        MobclickAgent.onPageStart(context.getClass().getName());
    }

    public static void onPause(Context context) {
        MobclickAgent.onPageEnd(context.getClass().getName());
        MobclickAgent.onPause(context);
    }

    public static void recordLocation(double latitude, double longitude) {
        MobclickAgent.setLocation(latitude, longitude);
    }

    /**
     * A null event ID is dropped silently and not passed to the SDK.
     */
    public static void trackEvent(Context context, String eventId) {
        if (eventId != null) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void trackEventWithLabel(Context context, String eventId, String label) {
        if (eventId != null) {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }

    /**
     * Both the ID and the parameter map must be non-null, otherwise nothing is sent.
     */
    public static void trackEventWithParams(Context context, String eventId, HashMap map) {
        if (eventId != null && map != null) {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }
}
