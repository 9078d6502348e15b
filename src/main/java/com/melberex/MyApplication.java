/*
 * Sets up process-wide services once when the app starts and exposes them through a static
 * instance. onCreate records the instance and makes sure a session manager exists. It then tracks
 * activities, configures logging, opens the local greenDAO database and configures the gallery
 * picker. Last, it copies device and version details into AppConfig and starts push, analytics and
 * sharing. The database session and the activity tracker are kept for later callers, and
 * setContentOffset uses the tracker to slide the top screen's content sideways.
 */
package com.melberex;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.classic.okhttp.AppConfig;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.GalleryImageLoader;
import com.melberex.helper.SessionManager;
import com.melberex.service.IntentService;
import com.melberex.service.MyPushService;
import com.melberex.view.lifecycle.ActivityTracker;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import util.AppUtils;
import util.DeviceUtils;

public class MyApplication extends MultiDexApplication {

    private static MyApplication instance = null;
    private static final String logTag = "HL";
    private ActivityTracker activityTracker;
    public UMShareAPI shareApi;

    private String wechatAppId = "YOUR_WECHAT_APP_ID";
    public SQLiteDatabase database;
    public charles.nocompany.greendao.DaoMaster.DevOpenHelper dbHelper;
    public charles.nocompany.greendao.DaoMaster daoMaster;
    public charles.nocompany.greendao.DaoSession daoSession;

    /**
     * Runs before onCreate, so the WeChat share platform is configured before UMShareAPI is
     * obtained at the end of onCreate.
     */
    public MyApplication() {
        PlatformConfig.setWeixin(wechatAppId, "");
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // getInstance returns null until this line has run.
        instance = this;
        if (SessionManager.getInstance() == null) {
            SessionManager.init();
        }

        activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityTracker);
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag(logTag).build()));
        initDatabase();
        ThemeConfig themeConfig = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(3, 150, 235))
                .setFabNornalColor(Color.rgb(0, 172, 193))
                .setFabPressedColor(Color.rgb(1, 131, 147))
                .setCheckSelectedColor(Color.rgb(3, 150, 235))
                .setCropControlColor(Color.rgb(3, 150, 235))
                .build();

        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(false)
                .setEnablePreview(true)
                .build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, new GalleryImageLoader(), themeConfig)
                .setDebug(true)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);

        initDeviceInfo();

        PushManager.getInstance().initialize(this.getApplicationContext(), MyPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);

        AnalyticsTracker.getInstance().initUmeng(getApplicationContext());

        shareApi = UMShareAPI.get(this);

    }

    private void initDeviceInfo() {
        // These are static fields of AppConfig. The channel id is read from the manifest meta-data
        // key TD_CHANNEL_ID.
        AppConfig.deviceId = DeviceUtils.getInstance(getApplicationContext()).getDeviceId();
        Logger.d("mDeviceId=" + AppConfig.deviceId);
        AppConfig.version = AppUtils.getVersion(getApplicationContext());
        Logger.d("Version=" + AppConfig.version);
        AppConfig.channelId = AppUtils.getMetaData(getApplicationContext(), "TD_CHANNEL_ID");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Opens or creates the database named new_app for writing, wraps it in a DaoMaster and opens
     * one session, which getDaoSession returns.
     */
    private void initDatabase() {

        // Set database
        dbHelper = new charles.nocompany.greendao.DaoMaster.DevOpenHelper(this, "new_app", null);
        database = dbHelper.getWritableDatabase();

        daoMaster = new charles.nocompany.greendao.DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public charles.nocompany.greendao.DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static MyApplication getInstance() {
        return instance;
    }


    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /**
     * Moves the content view of the topmost tracked activity sideways, and does nothing if there
     * is no tracker or no top activity. With isInit the view goes back to its layout position.
     * Otherwise it sits a third of the screen width to the left, moved back by a third of offset.
     * On a 1080-pixel screen with offset 300, x is -360 + 100 = -260, and an offset equal to the
     * width gives 0.
     */
    public void setContentOffset(boolean isInit, float offset) {
        if (activityTracker == null) return;
        Activity activity = activityTracker.getTopActivity();
        if (activity == null) return;
        View child = activity.findViewById(android.R.id.content);
        if (isInit) {
            child.setX(child.getLeft());
        } else {
            int d = getResources().getDisplayMetrics().widthPixels;
            child.setX(-d / 3 + offset / 3);
        }
    }

    public HVCitiesBean cities;
    public List<HVProjectBean> projects;
}
