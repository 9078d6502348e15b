/*
 * Splash screen that shows a flavour-specific image, restores a saved login token and requests a
 * single AMap location fix at startup. initView creates the location client, starts locating and
 * then shows the splash, which posts a message that WelcomeHandlerCallback handles 2000 ms later;
 * location results go to WelcomeLocationListener. The client is built with one option set and
 * receives a second set from setLocationOptions just before starting. Guide pages for mVpWelcome
 * can be built into guideViews, and destroyLocation releases the client.
 */
package com.melberex.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.classic.okhttp.AppFlavor;
import com.melberex.R;
import com.melberex.base.BaseActivity;
import com.melberex.bean.LocationBean;
import com.melberex.helper.CityManager;
import com.melberex.helper.SessionManager;

import util.SpUtils;
import util.StringUtils;

public class WelcomActivity extends BaseActivity {

    /**
     * Static, so the image is chosen once, from the build flavour, when the class loads.
     */
    private static final int welcomeImageRes = AppFlavor.isGym ? R.mipmap.hl_gym_welcom : R.mipmap.hl_cgt_welcom;

    @BindView(R.id.vp_welcome)
    ViewPager mVpWelcome;
    @BindView(R.id.iv_first)
    ImageView mIvFirst;

    private SessionManager sessionManager;//管理用户登陆后，依次获取个人资料
    CityManager cityManager;//城市管理

    /**
     * Three images, but initGuidePages uses only the first two, because the third page slot takes
     * an inflated start layout.
     */
    private int[] guideImages = {R.mipmap.load_error, R.mipmap.load_no_data, R.mipmap.nocover};//引导图
    private View[] guideViews = new View[3];
    LocationBean location;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * A Handler built without a looper uses the creating thread's looper, so the delayed splash
     * message is handled on the main thread.
     */
    private Handler handler = new Handler(new WelcomeHandlerCallback(this));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    protected void initView() {
        sessionManager = SessionManager.getInstance();
        cityManager = CityManager.getInstance(getApplicationContext());

        //高德定位
        initLocationClient();
        // startLocation must follow initLocationClient, because that call creates locationClient.
        startLocation();

        showSplashImage();
    }

    private void showSplashImage() {
        mIvFirst.setVisibility(View.VISIBLE);
        mIvFirst.setImageResource(welcomeImageRes);
        mIvFirst.setScaleType(ImageView.ScaleType.FIT_XY);

        // An empty Message is posted, and WelcomeHandlerCallback receives it after the 2000 ms
        // delay.
        handler.sendMessageDelayed(new Message(), 2000);

        String token = (String) SpUtils.get(context, "token", "");
        // The saved token defaults to an empty string, so the session token is only set when a
        // login was stored earlier.
        if (!StringUtils.isEmpty(token)) {
            SessionManager.getInstance().setToken(token);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    private void initGuidePages() {
        // guideImages.length - 1 is 2, so this builds image pages only for indices 0 and 1, and
        // index 2 is filled by the inflated start view below.
        for (int i = 0; i < guideImages.length - 1; i++) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageResource(guideImages[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            guideViews[i] = view;
        }
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_start, null);
        guideViews[2] = view;
        TextView tv_skip = (TextView) view.findViewById(R.id.tv_start);
        // The start button on the last guide page is handled by WelcomeSkipListener.
        tv_skip.setOnClickListener(new WelcomeSkipListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean enableKeyboardHiding() {
        return false;
    }

    /**
     * Created during field initialisation, so it already exists when initLocationClient registers
     * it.
     */
    AMapLocationListener locationListener=new WelcomeLocationListener(this);

    private void startLocation() {
        setLocationOptions();
        // This option set is applied after the one from createLocationOption, so its values, such
        // as the 1000 ms HTTP timeout, are the ones in effect when locating starts, in place of
        // 30000 ms.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private void setLocationOptions() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setOnceLocation(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocationLatest(false);


        // Each setter has its own guard, so a failure in one is printed and the other setter and
        // startup still run.
        try {
            locationOption.setInterval(Long.valueOf("1000"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            locationOption.setHttpTimeOut(Long.valueOf("1000"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        locationClient = new AMapLocationClient(getApplicationContext());

        // 设置定位参数
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 初始化定位参数配置
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 是否开启GPS定位
        locationOption.setGpsFirst(false);
        // 设置超时时间(毫秒)
        locationOption.setHttpTimeOut(30000);

        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(false);
        // The protocol is set through a static method, so it belongs to the option class rather
        // than to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return locationOption;
    }


    /**
     * 销毁定位
     */
    final void destroyLocation(){
        // Clearing both fields after onDestroy turns any later call into a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
