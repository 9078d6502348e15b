/*
 * Binds the shared title-bar views inside a root view and styles them as Blue or White. The
 * constructor looks up the views once in findViews, which then calls applyStyle; setStyle
 * reapplies the styling later. The context must be an Activity, because applyStyle casts it to
 * make the status bar translucent. Most setters make their view visible and return a view, so
 * callers can attach listeners.
 */
package com.melberex.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.okhttp.AppConfig;
import com.melberex.R;

import util.ActivityUtil;

public class NavigationBarHolder {
    private View rootView;
    private Context context;
    private ImageView backImage;
    private TextView leftText;
    private TextView titleText;
    private ImageView rightImage;
    private ImageView rightSecondImage;
    private TextView rightText;
    private ImageView statusBar;
    private RelativeLayout navigationBar;
    private View dividerLine;
    /**
     * Its ordinal (Blue 0, White 1) also picks which resource setRightImagesByStyle shows.
     */
    private Style style;

    public enum Style {
        Blue, White
    }

    /**
     * findViews runs here, so the layout must already be inflated and contain the bar's view IDs.
     */
    public NavigationBarHolder(View rootView, Context context, Style style) {
        this.rootView = rootView;
        this.context = context;
        this.style = style;
        findViews();
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Blue sets only the status bar strip. Switching from White to Blue therefore leaves the White
     * colours on the bar, the title, the right text and the back image.
     */
    public void setStyle(Style style) {
        this.style = style;
        applyStyle();
    }

    private void findViews() {
        backImage = (ImageView) rootView.findViewById(R.id.iv_back);
        leftText = (TextView) rootView.findViewById(R.id.tv_left);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        rightImage = (ImageView) rootView.findViewById(R.id.iv_img_right);
        rightSecondImage = (ImageView) rootView.findViewById(R.id.iv_img_right_right);
        rightText = (TextView) rootView.findViewById(R.id.tv_right);
        navigationBar = (RelativeLayout) rootView.findViewById(R.id.NavigationBar);
        dividerLine = rootView.findViewById(R.id.lineNavigationBar);

        // The status bar view may be absent, and applyStyle null-checks it. The other views are
        // used without checks in the White branch.
        statusBar = (ImageView) rootView.findViewById(R.id.statu_bar);
        applyStyle();
    }

    private void applyStyle() {
        // Casts context to Activity, so any other context type throws ClassCastException here.
        ActivityUtil.setTranslucentStatus((Activity) context);
        switch (style) {
            case Blue:
                if (statusBar != null) {
                    statusBar.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = statusBar.getLayoutParams();
                    // The strip is sized to the system status bar height so the content sits below
                    // the translucent status bar.
                    params.height = ActivityUtil.getStatusBarHeight(context);
                    statusBar.setLayoutParams(params);
                    statusBar.setBackgroundResource(R.color.colorPrimary);
                }
                break;
            case White:
                if (statusBar != null) {
                    statusBar.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = statusBar.getLayoutParams();
                    params.height = ActivityUtil.getStatusBarHeight(context);
                    statusBar.setLayoutParams(params);
                    statusBar.setBackgroundResource(R.color.c_999999);
                }
                navigationBar.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FAFAFA));
                backImage.setImageResource(R.drawable.close_b_selector);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
                rightText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                dividerLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
            // Fake bold with antialiasing makes the paint draw bold text without needing a bold
            // typeface.
            titleText.getPaint().setFakeBoldText(true);
            titleText.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Uses the argument at index style.ordinal(): setRightImagesByStyle(a, b) shows a in Blue and
     * b in White. With too few IDs, the image becomes visible but keeps its previous resource.
     */
    public ImageView setRightImagesByStyle(int... imageId) {
        rightImage.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageId.length; i++) {
            if (i == style.ordinal()) {
                rightImage.setImageResource(imageId[i]);
            }
        }
        return rightImage;
    }

    public ImageView setRightImage(int imageId) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(imageId);
        return rightImage;
    }

    public ImageView setRightSecondImage(int imageId) {
        // The two share icons show only when AppConfig.isShareEnabled; any other icon is always
        // shown.
        if (imageId == R.mipmap.icon_fenxiang || imageId == R.mipmap.icon_fenxiang_w) {
            rightSecondImage.setVisibility(AppConfig.isShareEnabled ? View.VISIBLE : View.GONE);
        } else {
            rightSecondImage.setVisibility(View.VISIBLE);
        }
        rightSecondImage.setImageResource(imageId);
        return rightSecondImage;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView setLeftText(String leftString) {
        leftText.setText(leftString);
        leftText.setVisibility(View.VISIBLE);
        return leftText;
    }

    public TextView setRightText(String rightString) {
        rightText.setText(rightString);
        rightText.setVisibility(View.VISIBLE);
        return rightText;
    }

    public TextView setBackImage(int imageId){
        backImage.setImageResource(imageId);
        backImage.setVisibility(View.VISIBLE);
        return rightText;
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * Null-checked unlike the other setters; returns null when the layout has no iv_back.
     */
    public View showBackButton() {
        if (backImage != null) {
            backImage.setVisibility(View.VISIBLE);
        }
        return backImage;
    }

    public ImageView getBackImage() {
        return backImage;
    }


}
