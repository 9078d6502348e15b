/*
 * Hosts a WebView whose page WebViewLoader loads from a URL or from raw HTML passed in the intent,
 * and drives the native side of that page through EventBus messages. initView reads the extras and
 * sets up the title bar, initData registers for events and starts loading, and onDestroy
 * unregisters and releases the share SDK. The close method branches on each message key to close
 * or retitle the screen, open native screens, toggle the share button, or call back into the
 * page's JavaScript with a status code. One message stores the share fields, and they are read
 * later when a share control is tapped.
 */
package com.melberex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.AppFlavor;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVRefundConfigBean;
import com.melberex.R;
import com.melberex.base.BaseActivity;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.WebViewLoader;
import com.melberex.view.bottomview.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import share.ImageUrlUtils;
import util.DateFormatter;
import util.StringUtils;
import weight.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends MyAutoLayoutActivity implements View.OnClickListener {
    /**
     * Overwritten in initView by the url extra, which is null when the page is supplied as HTML
     * instead.
     */
    private String url = "";

    @BindView(R.id.wb_webview)
    WebView wbWebview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //自定义加载器
    private WebViewLoader webViewLoader;
    //是否进入规则详情
    private boolean goRuleDetail;
    //里面传入WebView设置当中的配置
    private ArrayList<HVRefundConfigBean> webviewConfigs;
    //直接传入页面内容，不给Url
    private String html;
    //传进来的标题内容
    private String title;
    private ImageView shareButton;
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private Intent jumpIntent;

    private ShareDialog shareDialog;
    private ShareDialog pendingShareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        Bundle bundle = intent.getExtras();
        // Extras are optional; without them goRuleDetail stays false and the config list and HTML
        // stay null when handed to the loader.
        if (null!=bundle){
            //是否进入规则详情
            goRuleDetail = bundle.getBoolean("go_rule_detail");
            //里面传入WebView设置当中的配置
            webviewConfigs = (ArrayList<HVRefundConfigBean>) bundle.getSerializable("webview_configs_list");
            html = bundle.getString("webview_str_html");
        }
        mTvTitle.setText(title);
        initShareButton();
        bindBackButton();
    }

    private void initShareButton() {
        // The share image starts hidden and only appears when the page sends web_go_share_dialog
        // in the gym flavour.
        shareButton = titleBar.setRightSecondImage(R.mipmap.icon_fenxiang);
        shareButton.setVisibility(View.GONE);
    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected void initData() {
        //注册eventBus
        EventBus.getDefault().register(this);
        // Registration comes before the page starts loading, so events the page posts while it
        // loads can reach close; onDestroy undoes it.
        webViewLoader = WebViewLoader.getInstance(this);
        webViewLoader.loadPage(wbWebview, url, progressBar, goRuleDetail, webviewConfigs, html);
        // The activity's own onClick handles taps on the share image.
        shareButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册eventBus
        EventBus.getDefault().unregister(this);
        // Also releases the share SDK's hold on this activity once events are unregistered.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on the main thread, so every branch may touch views directly; a key that matches no
     * branch does nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EventMessage message) {

        if ("webView_clonse".equals(message.getKey())) {
            finish();
            //更改头部WebView的标题
        } else if ("webView_set_title".equals(message.getKey())){
            String content = (String) message.getData();
            mTvTitle.setText(content);
            //WebView跳转各个prepare
        } else if ("webView_start_activity".equals(message.getKey())){
            // The list's first item is the jump tag and any later items are that tag's arguments,
            // read by index; a list that StringUtils.isEmpty rejects is ignored.
            List<Object> list = (List<Object>) message.getData();
            if (!StringUtils.isEmpty(list)) {
                //包含了跳转的持续名称
                String jumpTag = (String) list.get(0);
                if (jumpTag.equals("web_go_login")) {
                    jumpIntent = new Intent(context, CodeLoginActivity.class);
                    ((BaseActivity)context).openIntent(jumpIntent, false);

                    //跳转到场馆的详情
                } else if (jumpTag.equals("web_go_gym_detail")) {
                    // Index 1 carries the venue id, passed on as the venueId extra.
                    String gymId = (String) list.get(1);
                    Intent intent = new Intent(context, GymDetailActivity.class);
                    intent.putExtra("venueId", gymId);
                    openIntent(intent, false);


                    //跳转到课程详情
                } else if (jumpTag.equals("web_go_course_detail")) {
                    String couserId = (String) list.get(1);
                    jumpIntent = new Intent(context, ProductDetailsActivity.class);
                    jumpIntent.putExtra("productId", couserId);
                    openIntent(jumpIntent, false);

                    //跳转到我的订单
                } else if (jumpTag.equals("web_go_my_order")) {
                    jumpIntent = new Intent(context, MyOrderActivity.class);
                    openIntent(jumpIntent, false);

                } else if (jumpTag.equals("web_go_my_cardActivity")) {
                    jumpIntent = new Intent(context, MyCouponActivityNew.class);
                    openIntent(jumpIntent, false);
                } else if (jumpTag.equals("web_go_share_dialog")){
                    //webview 显示向右的分享按钮
                    shareTitle = (String) list.get(1);
                    // Indices 1 to 3 hold the share title, URL and text; they are only stored here
                    // and used when a share control is tapped.
                    shareUrl = (String) list.get(2);
                    shareText = (String) list.get(3);
                    // Only the gym flavour shows the share button; other flavours keep it hidden
                    // even when share data arrives.
                    if (AppFlavor.isGym){
                        shareButton.setVisibility(View.VISIBLE);
                    }else {
                        shareButton.setVisibility(View.GONE);
                    }
                }else if (jumpTag.equals("web_go_dismiss_share_dialog")){
                    //隐藏掉分享按钮
                    shareButton.setVisibility(View.GONE);
                } else if (jumpTag.equals("web_go_chose_seat")){
                    String venueId = (String) list.get(1);
                    String projectId = (String) list.get(2);
                    // The cast unboxes index 3, so it must hold an Integer; for example a list of
                    // web_go_chose_seat, a venue id, a project id and 30 opens seat selection with
                    // chose time 30.
                    int time = (int) list.get(3);
                    jumpIntent = new Intent(context, SeatChoseActivity.class);
                    jumpIntent.putExtra("venueId",venueId);
                    jumpIntent.putExtra("intent_project_id",projectId);
                    jumpIntent.putExtra("intent_chose_time",time);
                    openIntent(jumpIntent,false);
                }
            }
        } else if (message.getKey().equals("js")) {
            String jsTag = (String) message.getData();
            // Calls the page function named in the message, passing AppConfig.configValue
            // converted by Integer.valueOf.
            wbWebview.loadUrl(ImageUrlUtils.buildJsUrl(jsTag, Integer.valueOf(AppConfig.configValue)));
        } else if (message.getKey().equals("flag_login_ed")) {
            String jsLoginTag = (String) message.getData();
            // The fixed codes mark the login state for the page: 1 for flag_login_ed, 2 for
            // flag_login_success and 3 for flag_login_cancel.
            wbWebview.loadUrl(ImageUrlUtils.buildJsUrl(jsLoginTag, Integer.valueOf(1)));
        } else if (message.getKey().equals("flag_un_login")) {
            //未登陆的时候WebView的prepare
            String jsUnLogin = (String) message.getData();
            //跳转到登陆界面
            Intent webIntent = new Intent(context,CodeLoginActivity.class);
            // The page's callback name is passed to the login screen under key_login_fun.
            webIntent.putExtra("key_login_fun",jsUnLogin);
            context.startActivity(webIntent);
        } else if (message.getKey().equals("flag_login_success")){
            String jsLoginSuccess = (String) message.getData();
            wbWebview.loadUrl(ImageUrlUtils.buildJsUrl(jsLoginSuccess,Integer.valueOf(2)));
        } else if (message.getKey().equals("flag_login_cancel")){
            //取消登陆
            String jsLoginCancel = (String) message.getData();
            wbWebview.loadUrl(ImageUrlUtils.buildJsUrl(jsLoginCancel,Integer.valueOf(3)));
        }else if (message.getKey().equals("save_today_step_count")){
            String saveStepTag = (String) message.getData();
            saveStepCount(saveStepTag);
        }
    }
    //上传今日的步数
    private void saveStepCount(String tag) {
        // If no loading dialog exists yet, showLoadingDialog creates it first; later uploads reuse
        // the same dialog.
        if (loadingDialog==null){
            showLoadingDialog("加载中",true);
        }
        loadingDialog.show();
        String endDate = DateFormatter.getCurrentDate();
        // Reports the current time in milliseconds with the config value, and WebViewLoadCallback
        // keeps the page's tag for the reply.
        UserApi.reportWalk(this, System.currentTimeMillis(), Integer.valueOf(AppConfig.configValue), false, new WebViewLoadCallback(this,tag));
    }

    //加载js方法
    void loadJsMethod(String method,boolean ischoose){
        // Passes the flag as a Boolean to ImageUrlUtils.buildJsUrl and runs the resulting script
        // URL in the page.
        wbWebview.loadUrl(ImageUrlUtils.buildJsUrl(method, Boolean.valueOf(ischoose)));
    }

    private void showShareDialog(String title, String text, String url){
        // The text is set only when the dialog is first built, so later calls keep that first text
        // while the URL and title are refreshed on every call.
        if (null==shareDialog){
            shareDialog = new ShareDialog(context, R.style.BottomToTopAnim);
            shareDialog.setShareText(text);
        }
        shareDialog.setShareUrl(url);
        shareDialog.setShareTitle(title);
        shareDialog.show();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Uses the share fields stored by the last web_go_share_dialog message; they stay null
        // until one arrives.
        showShareDialog(shareTitle, shareText, shareUrl);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's share image id is handled here; any other view routed to this
        // listener does nothing.
        switch (v.getId()){
            case R.id.iv_img_right_right://分享按钮
                showShareDialog(shareTitle, shareText, shareUrl);
                break;
        }
    }
}
