/*
 * Hosts the three main tabs in fl_content through MainTabs, with a BottomTabLayout to switch them.
 * When data loads it starts a version check and binds StepService. It reacts to two EventBus keys,
 * one to register push and one to upload the city. onDestroy undoes the EventBus registration from
 * initListener and the service binding from initData, and also resets MainTabs.
 */
package com.melberex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Messenger;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.CommonApi;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.MainTabs;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.CityManager;
import com.melberex.service.StepService;
import com.melberex.view.bottomtablayout.BottomTabLayout;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import weight.EventMessage;

/**
 * 主界面: 底部三个tab (场馆, 课程, 我的), 启动时检查版本, 拿到个推clientId后注册推送, 连按两次返回退出
 */
public class MainActivity extends MyAutoLayoutActivity {
    BottomTabLayout mTabLayout;

    MainTabs pageController;
    /**
     * tabTitles and tabIcons are parallel arrays. Index 0 is the gym tab, and showTab(0) in
     * initView opens that same first page.
     */
    private String[] tabTitles = {"场馆", "课程", "我的"};
    //统计用的tab名
    String[] tabTitlesEn = {"Gymnasiums", "Course", "Mine"};
    private int[] tabIcons = {R.drawable.main_tab_gym, R.drawable.main_tab_course, R.drawable.main_tab_mine};
    //是否已按过一次返回
    static boolean exitPressed = false;
    boolean autoStart = true;
    //强制更新
    boolean pendingFlag = false;
    //计步服务
    Messenger serviceMessenger;
    Messenger replyMessenger;
    ServiceConnection serviceConnection = new MainServiceConnection(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mTabLayout = (BottomTabLayout) findViewById(R.id.tab_layout);
        // progressDialog is the base class field that dismissLoading and onDestroy close.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.str_loading));
        pageController = MainTabs.getOrCreate(this, R.id.fl_content);
        pageController.showTab(0);
        mTabLayout.setTabData(tabTitles, tabIcons);
    }

    @Override
    protected void initData() {
        //检查版本
        CommonApi.checkVersion(this, AppConfig.version, AppConfig.channelId, ApiEnums.Platform.Android, false, new MainVersionCallback(this));
        // BIND_AUTO_CREATE starts StepService while the binding exists. onDestroy unbinds with
        // this same connection object.
        bindService(new Intent(this, StepService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initListener() {
        mTabLayout.setOnTabSelectListener(new MainTabSelectListener(this));
        // EventBus rejects a subscriber that has no @Subscribe method; here onPushClientId is that
        // method.
        EventBus.getDefault().register(this);
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }

    /**
     * IntentService 拿到个推clientId后发出这两个消息
     */
    @Subscribe
    public void onPushClientId(EventMessage msg) {
        // Both actions arrive as EventMessage, so the key picks the action, and other keys are
        // ignored.
        if ("do_regist_push".equals(msg.getKey())) {
            UserApi.registerNotification(this, AppConfig.clientId, !AppConfig.isRelease, false, new MainPushLogCallback(this));
        } else if ("do_do_load_city_push".equals(msg.getKey())) {
            CityManager cityManager = CityManager.getInstance(getApplicationContext());
            // The message data must be a String here, or the cast throws ClassCastException.
            CommonApi.uploadCityCode(this, cityManager.getAreaId(), AppConfig.deviceId, (String) msg.getData(),
                    cityManager.getAddress(), ApiEnums.Platform.Android.code, false, new MainEmptyCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The first press sets the flag and schedules a reset after 2000 ms. A second press while
        // the flag is still set finishes the activity. Each first press creates a new Timer.
        if (!exitPressed) {
            exitPressed = true;
            showToast("再按一次退出程序");
            // 两秒内没有再按就复位
            new Timer().schedule(new MainTokenResetTask(this), 2000);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbindService(serviceConnection);
        progressDialog.dismiss();
        // Counterpart of MainTabs.getOrCreate in initView.
        MainTabs.reset();
    }
}
