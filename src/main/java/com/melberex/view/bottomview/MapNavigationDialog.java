/*
 * Bottom dialog that offers driving navigation to one destination in either of two map apps. Its
 * rows share a MapDialogClickListener, which calls openBaiduMap or openGaodeMap and then dismisses
 * the dialog. Each open method first asks isAppInstalled whether the app's package is present. It
 * then builds an app-specific URI from destLat and destLng and starts an activity; if the app is
 * missing, it shows a message instead.
 */
package com.melberex.view.bottomview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航对话框
 */

public class MapNavigationDialog extends BottomViewDialog {


    private AutoLinearLayout baiduLayout;
    private AutoLinearLayout gaodeLayout;
    private AutoLinearLayout cancelLayout;
    /**
     * Same context that was passed to the base constructor; used here to start activities and
     * query packages.
     */
    private Context context2;
    /**
     * Coordinates are kept as strings and concatenated into the URIs unchanged, with no parsing or
     * range check.
     */
    private String destLat;
    private String destLng;


    View.OnClickListener clickListener = new MapDialogClickListener(this);

    /**
     * The windowAnimations argument replaces the value given to super, so onCreate applies the
     * caller's animation.
     */
    public MapNavigationDialog(Context context,int windowAnimations,String destLat,String destLng) {
        super(context, R.style.BottomViewTheme_Defalut);
        this.destLat = destLat;
        this.destLng = destLng;
        this.context2 = context;
        this.windowAnimations = windowAnimations;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_map;
    }

    @Override
    protected void initViews() {
        // Runs from onCreate after setContentView, so these ids resolve within dialog_map.
        baiduLayout = (AutoLinearLayout) findViewById(R.id.llayout_baidu);

        gaodeLayout = (AutoLinearLayout) findViewById(R.id.llayout_gaode);

        cancelLayout = (AutoLinearLayout) findViewById(R.id.llayout_cancle);

        baiduLayout.setOnClickListener(clickListener);

        gaodeLayout.setOnClickListener(clickListener);

        cancelLayout.setOnClickListener(clickListener);

    }

    final void openBaiduMap() {
        // Intent.getIntent parses the whole URI; its #Intent;...;end suffix sets the scheme and
        // the target package. A malformed URI is only logged.
        if (isAppInstalled(context2, "com.baidu.BaiduMap")) {
            try {
                // 我的目的地经纬度：
                Intent intent = Intent.getIntent("intent://map/direction?"
                        + "destination=latlng:" + destLat + ","
                        + destLng + "|name:"
                        + "我的目的地" +        //终点
                        "&mode=driving&region=" +
                        "杭州" + "&src=" +"示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context2.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            AppLogger.show(context2,"您尚未安装百度地图");
        }
    }

    final void openGaodeMap() {
        if (isAppInstalled(context2, "com.autonavi.minimap")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // With lat 30.1 and lng 120.2, the query reads
                // ...&lat=30.1+&lon=120.2&dev=1&style=2.
                StringBuffer stringBuffer = new StringBuffer()
                        .append("androidamap://navi?sourceApplication=")
                        .append("示例应用")
                        .append("&poiname=")
                        .append("我的目的地")
                        .append("&lat=")
                        .append(destLat)
                        .append("+").append("&lon=")
                        .append(destLng)
                        .append("&dev=1")
                        .append("&style=2");
                Uri uri = Uri.parse(stringBuffer.toString());
                intent.setData(uri);
                context2.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppLogger.show(context2,"您尚未安装高德地图");
        }
    }

    /**
     * 检测应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Collects the name of every installed package and then tests membership, so the cost
        // grows with the number of apps. A null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }




}
