/*
 * Home-page popup that shows one recommended image, which can be tapped to follow its link, plus a
 * close button; the back key and outside taps do not dismiss it. onCreate inflates the layout,
 * creates the WebNavigator, binds listeners and sizes the window. setItem loads the image into
 * contentImage, which exists only after onCreate, so it must be called after show. Every dismissal
 * caches the item's banner id under one fixed key.
 */
package com.melberex.view.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.classic.okhttp.beans.HVClickInfoBean;
import com.classic.okhttp.beans.HVHomePageItemBean;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.WebNavigator;

import java.util.HashMap;

import com.classic.okhttp.callback.CacheManager;
import share.ImageUrlUtils;
import image.ImageLoader;
import util.DensityUtil;
import util.StringUtils;

/**
 * 首页推荐弹窗
 */

public class RecommendDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private Context context;
    private ImageView contentImage;
    private ImageView closeButton;
    private HVHomePageItemBean item;
    private WebNavigator clickHelper;

    public RecommendDialog(@NonNull Context context) {
        super(context, R.style.dialog_recommend);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside taps are ignored; bindListeners also turns off the back key.
        setCanceledOnTouchOutside(false);

        initViews();

        initHelper();

        bindListeners();

        adjustSize();
    }

    private void initHelper() {
        clickHelper = new WebNavigator(context);
    }

    private void bindListeners() {
        // With cancelling off, the dialog closes only through its click handlers or code that
        // calls dismiss.
        setCancelable(false);
        closeButton.setOnClickListener(this);
        contentImage.setOnClickListener(this);
        setOnDismissListener(this);
    }

    /**
     * 设置显示比例
     */
    private void adjustSize() {
        // Width is the screen width minus 108 dp, and the image keeps a 267:356 width-to-height
        // ratio. On a 1080 px screen at 3x density that gives 1080 - 324 = 756 px wide and 756 *
        // 1068 / 801 = 1008 px high.
        Window window = getWindow();
        // getWindow can return null, and then sizing is skipped.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度
        int size = screenWidth - DensityUtil.dp2px(context, 108.0F);
        lp.width = size; // 宽度设置
        window.setAttributes(lp);

        ViewGroup.LayoutParams param = contentImage.getLayoutParams();
        param.width = size;
        // Multiplying before dividing means integer truncation happens only once.
        param.height = size * DensityUtil.dp2px(context, 356.0F) / DensityUtil.dp2px(context, 267.0F);
        contentImage.setLayoutParams(param);
    }

    private void initViews() {
        setContentView(View.inflate(context, R.layout.recommend_dialog, null));

        contentImage = (ImageView) findViewById(R.id.iv_recommend_content);
        closeButton = (ImageView) findViewById(R.id.iv_recommend_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_recommend_content:
                // Relies on setItem having been called; with item still null, this line throws
                // NullPointerException.
                handleClick(item.getClickInfo());
                dismiss();
                break;
            case R.id.iv_recommend_close:
                dismiss();
                break;
        }
    }

    public void setItem(HVHomePageItemBean item) {
        this.item = item;
        loadImage();
    }

    private void loadImage() {
        String url = item.getPic();
        // An empty picture URL leaves the image view as the layout defines it.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.load(context, ImageUrlUtils.buildUrl(url, 9), contentImage, 5);
        }
    }

    private void handleClick(HVClickInfoBean info) {
        if (!StringUtils.isEmpty(info)) {
            // 点击统计
            ApiEnums.JumpTarget target = info.getAction();
            String eventId = AnalyticsTracker.homePageBannerClick;
            // The click is recorded, with the banner id as a string parameter, before any
            // navigation.
            HashMap<String, String> params = new HashMap<>();
            params.put("bannerId", info.getBannerId() + "");
            AnalyticsTracker.trackEventWithParams(context, eventId, params);

            // 点击跳转
            if (!StringUtils.isEmpty(info.getUrl())) {
                // The URL field holds semicolon-separated parts, all of which go to
                // WebNavigator.open together with the jump target and title.
                String[] queryStrings = info.getUrl().split(";");
                if (queryStrings.length > 0) {
                    clickHelper.open(target, info.getTitle(), queryStrings);
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether from the close button or after a content tap. It stores
        // the banner id under acache_banner with a lifetime argument of 60 * 60 * 72 = 259200.
        if(item != null && item.getClickInfo() != null) {
            int id = item.getClickInfo().bannerId;
            CacheManager.getInstance(context).put("acache_banner",String.valueOf(id),60 * 60 * 72);
        }
    }
}
