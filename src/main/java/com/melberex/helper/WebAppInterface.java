/*
 * Bridge object exposed to page JavaScript. Methods marked JavascriptInterface answer queries
 * about the device, login state and user, or turn page requests into EventBus messages for a
 * subscribing activity. Navigation requests share the tag webView_start_activity and an argument
 * list whose first element names the action; the remaining elements carry its parameters. The two
 * unannotated methods open screens directly and are called from WebNavigator.
 */
package com.melberex.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.activity.MyCouponActivityNew;
import com.melberex.activity.WebViewActivity;
import com.melberex.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import util.AppUtils;
import util.DeviceUtils;
import util.StringUtils;
import weight.EventMessage;

public class WebAppInterface {
    private Context context;
    private Intent intent;
    /**
     * One list is reused by every call. It is cleared and refilled before each post, so a posted
     * message holds the same list object that the next call will clear.
     */
    private ArrayList<Object> eventArgs;


    /**
     * Instantiate the interface and set the context
     */
    public WebAppInterface(Context c) {
        context = c;
       eventArgs = new ArrayList<Object>();
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        String model = DeviceUtils.getInstance(context).getModel();
        String version = AppUtils.getVersion(context);
        // The result has the form "Android;model;version".
        StringBuffer stringBuilder=new StringBuffer("Android").append(";")
                .append(model).append(";")
                .append(version);
        AppLogger.log(context, "获取设备类型");
        return stringBuilder.toString();
    }

    @JavascriptInterface
    public void showLogin() {
        eventArgs.clear();
        eventArgs.add("web_go_login");
        // The login request is posted only for a logged-out user; otherwise the call does nothing.
        if (!isLogin()) {
            EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
        }
    }

    @JavascriptInterface
    public boolean isLogin() {
        return SessionManager.getInstance().isLoggedIn();
    }

    @JavascriptInterface
    public String getNickName() {
        HVUserBaseInfoBean userInfo = SessionManager.getInstance().getUserInfo();
        return !StringUtils.isEmpty(userInfo) ? userInfo.getUserName() : "";
    }


    @JavascriptInterface
    public void showVenue(String venueId) {
        eventArgs.clear();
        eventArgs.add("web_go_gym_detail");
        eventArgs.add(venueId);
        EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
    }

    @JavascriptInterface
    public void showCourse(String productId) {
        eventArgs.clear();
        eventArgs.add("web_go_course_detail");
        eventArgs.add(productId);
        EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
    }

    @JavascriptInterface
    public boolean showMyOrders() {
        boolean isLogin = isLogin();
        // Posts only when logged in and returns the login state, so the page can react when
        // nothing was opened.
        if (isLogin) {
            eventArgs.clear();
            eventArgs.add("web_go_my_order");
            EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
        }
        return isLogin;
    }

    @JavascriptInterface
    public boolean showMyCoupons() {
        boolean isLogin = isLogin();
        if (isLogin) {
            eventArgs.clear();
            eventArgs.add("web_go_my_cardActivity");
            EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
            intent = new Intent(context, MyCouponActivityNew.class);
        }
        return isLogin;
    }

    @JavascriptInterface
    public boolean showShareButton(String title, String url, String content) {
        eventArgs.clear();
        eventArgs.add("web_go_share_dialog");
        eventArgs.add(title);
        eventArgs.add(url);
        eventArgs.add(content);
        EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
        // The share event is always posted; the return value only reports the app's share setting.
        return AppConfig.isShareEnabled;
    }

    @JavascriptInterface
    public void hideShareButton() {
        eventArgs.clear();
        eventArgs.add("web_go_dismiss_share_dialog");
        EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
    }

    @JavascriptInterface
    public String getUserToken() {
        // A logged-out user gets an empty string instead of the stored token.
        return SessionManager.getInstance().isLoggedIn() ? SessionManager.getInstance().getToken() : "";
    }

    @JavascriptInterface
    public void showVenueBooking(String venueId, String projectId, int days) {
        eventArgs.clear();
        eventArgs.add("web_go_chose_seat");
        eventArgs.add(venueId);
        eventArgs.add(projectId);
        // days is added as an Integer, unlike the string arguments before it.
        eventArgs.add(days);
        EventBus.getDefault().post(new EventMessage("webView_start_activity", eventArgs));
    }

    @JavascriptInterface
    public void getTodayStepCount(String stepCount) {
        // Forwards the page's step count under the tag "js".
        EventBus.getDefault().post(new EventMessage("js", stepCount));
    }

    @JavascriptInterface
    public void setTitle(String titile) {
        EventBus.getDefault().post(new EventMessage("webView_set_title", titile));
    }

    @JavascriptInterface
    public void close(){
        EventBus.getDefault().post(new EventMessage("webView_clonse", null));
    }

    /**
     * Not exposed to JavaScript. Opens the in-app web view with title and url extras; both open
     * methods require the context to be a BaseActivity.
     */
    public void showWebView(String url, String title) {
        intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ((BaseActivity)context).openIntent(intent, false);
    }

    public void showSystemWeb(String url) {
        Uri uri = Uri.parse(url);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        ((BaseActivity)context).openIntent(intent, false);
    }


    @JavascriptInterface
    public String getUserId() {
        // Returns null, not an empty string, when no user info is stored.
        return StringUtils.isEmpty(SessionManager.getInstance().getUserInfo()) ? null : SessionManager.getInstance().getUserInfo().getUserid();
    }

    @JavascriptInterface
    public void checkLogin(String flag){
        // The page's flag is sent back under a tag that tells the subscriber the login state.
        if(isLogin()){
            EventBus.getDefault().post(new EventMessage("flag_login_ed", flag));
        }else{
            EventBus.getDefault().post(new EventMessage("flag_un_login", flag));
        }
    }

    @JavascriptInterface
    public void saveTodayStepCount(String stepCount){
        EventBus.getDefault().post(new EventMessage("save_today_step_count", stepCount));
    }

    @JavascriptInterface
    public String getVersionCode(){
        return AppConfig.versionCode;
    }
}
